#!/usr/bin/env bash
# Stages the sources that compile (src/main/java less build-excludes.txt, and stubs/),
# unpacks the AARs (classes.jar onto the class path, res/ into aapt2), links the app's
# resources with aapt2, compiles the R classes, and writes Robolectric's test config.
# Called by the build (pom.xml, generate-sources) with the build directory.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.talvanix.chopaaccessib
aapt=$target/aapt
stage=$target/staged-src
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$aapt" "$stage" "$base/stubs"

list() { (cd "$1" && find . -type f | sed 's|^\./||' | sort); }
list "$base/src/main/java" | grep -vxFf "$base/build-excludes.txt" > "$target/staged-main.txt" || true
list "$base/stubs" > "$target/staged-stubs.txt"
(cd "$base/src/main/java" && xargs -a "$target/staged-main.txt" -d '\n' -r cp -u --parents -t "$stage")
(cd "$base/stubs" && xargs -a "$target/staged-stubs.txt" -d '\n' -r cp -u --parents -t "$stage")
list "$stage" | grep -vxFf <(cat "$target/staged-main.txt" "$target/staged-stubs.txt") | (cd "$stage" && xargs -d '\n' -r rm -f) || true

# The packages that use a bare R or name a library R that no AAR brings; then each AAR's.
packages=($(cat "$base/scripts/r-packages.txt"))
overlays=()
for aar in "$target"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$target/classes"; fi
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$aapt/$name.zip"
    fi
    touch "$dir/.unpacked"
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -f "$aapt/$name.zip" ]; then overlays+=(-R "$aapt/$name.zip"); fi
done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -q -o -p "$aar" classes.jar > "$target/test-aar.jar"
  unzip -q -o "$target/test-aar.jar" -d "$target/test-classes"
done

# The app's resources, linked over the libraries'. Raw resources stay uncompressed, as the code
# opens them as file descriptors (openRawResourceFd).
rm -f "$aapt/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$aapt/app.zip"
gen=$target/generated-sources/r
rm -rf "$gen.new"
mkdir -p "$gen.new"
extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$app_package\$" | sort -u | paste -sd:)
aapt2 link -o "$target/res.apk" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-compress-regex '^res/raw/' --java "$gen.new" --extra-packages "$extra" \
  "${overlays[@]}" -R "$aapt/app.zip"

# R changes only when the resources do: compile it once for each change.
if ! diff -rq "$gen.new" "$gen" > /dev/null 2>&1; then
  rm -rf "$gen" "$target/r-classes"
  mv "$gen.new" "$gen"
  mkdir -p "$target/r-classes"
  find "$gen" -name R.java > "$target/r-sources.txt"
  javac -nowarn -encoding UTF-8 -d "$target/r-classes" @"$target/r-sources.txt"
else
  rm -rf "$gen.new"
fi
cp -r "$target/r-classes/." "$target/classes/"

mkdir -p "$target/generated-test-resources/com/android/tools"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/res.apk
android_custom_package=$app_package
PROPS
