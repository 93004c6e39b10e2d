/*
 * Finds an annotation by scanning the owner's annotations and returning the first whose class id,
 * as a single qualified name, equals fqName.
 */
package kotlin.reflect.jvm.internal.impl.load.java.structure

import kotlin.reflect.jvm.internal.impl.name.FqName

interface ListBasedJavaAnnotationOwner : JavaAnnotationOwner {
    override fun findAnnotation(fqName: FqName): JavaAnnotation? =
        annotations.firstNotNullOfOrNull { it.takeIf { it.classId?.asSingleFqName() == fqName } }
}
