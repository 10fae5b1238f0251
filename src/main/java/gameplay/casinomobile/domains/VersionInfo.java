package gameplay.casinomobile.domains;

/**
 * The published app version read from the version file: the version code compared with the
 * installed one, and the name put into the APK's file name (null when the file gives none).
 */
public class VersionInfo {
	public int version;
	public String versionName;
}
