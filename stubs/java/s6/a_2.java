package s6;

/** Stand-in for the in-app update library's update info (obfuscated name s6.a_2). */
public final class a_2 {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;
    public static final int INSTALLED = 4;
    public static final int DOWNLOADED = 11;

    private final int availability;
    private final int status;

    public a_2(int availability, int installStatus) {
        this.availability = availability;
        this.status = installStatus;
    }

    public int updateAvailability() {
        return availability;
    }

    public int installStatus() {
        return status;
    }

    /** An offered update may be taken either way. */
    public boolean isUpdateTypeAllowed(int type) {
        return availability == UPDATE_AVAILABLE;
    }
}
