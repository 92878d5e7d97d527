public class ResourceTable extends TableBase {
    public static final String[] soundNames = {
        "b00", "b01", "b02", "b03", "b04",
        "s00", "s01", "s02", "s03", "s04", "s05", "s06", "s07"
    };
    /**
     * This array parallels soundNames: entry i belongs to soundNames[i], and both hold 13
     * entries.
     */
    public static final byte[] soundTypes = {1, 1, 1, 1, 1, 3, 3, 3, 3, 3, 3, 3, 3};
}
