package unnamed;

public class DeviceExt {
}
