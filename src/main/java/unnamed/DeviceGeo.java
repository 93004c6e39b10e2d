package unnamed;

public class DeviceGeo {
}
