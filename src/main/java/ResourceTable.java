public class ResourceTable extends TableBase {
    public static final String[] spriteNames = {
        "b00", "b01", "b02", "b03", "b04",
        "s00", "s01", "s02", "s03", "s04", "s05", "s06", "s07"
    };
    /**
     * This array parallels spriteNames: entry i belongs to spriteNames[i], and both hold 13
     * entries.
     */
    public static final byte[] spriteTypes = {1, 1, 1, 1, 1, 3, 3, 3, 3, 3, 3, 3, 3};
}
