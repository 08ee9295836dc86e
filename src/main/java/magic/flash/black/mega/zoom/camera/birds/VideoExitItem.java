/*
 * Plain holder for an app entry with name, description, package name and icon strings, all empty
 * by default, plus two static lists of entries shared process-wide through static getters and
 * setters.
 */
package magic.flash.black.mega.zoom.camera.birds;

import java.util.ArrayList;

public class VideoExitItem {
	public static class VideoExitAllData {
		String AppDescrption = "", AppName = "", PkgName = "", AppIcon = "";

		public String getAppDescreption() {
			return AppDescrption;
		}

		public void setAppDescreption(String appDescrption) {
			AppDescrption = appDescrption;
		}

		public String getAppName() {
			return AppName;
		}

		public void setAppName(String AppName) {
			this.AppName = AppName;
		}

		public String getAppIcon() {
			return AppIcon;
		}

		public void setAppIcon(String appIcon) {
			AppIcon = appIcon;
		}

		public String getPkgName() {
			return PkgName;
		}

		public void setPkgName(String pkgName) {
			PkgName = pkgName;
		}

		/**
		 * Static, so each list is shared by all callers; the setters replace the list reference
		 * rather than copying entries.
		 */
		public static ArrayList<VideoExitAllData> front_link_data = new ArrayList<VideoExitAllData>();
		public static ArrayList<VideoExitAllData> Exit_link_data = new ArrayList<VideoExitAllData>();

		public static ArrayList<VideoExitAllData> getLinkData() {
			return front_link_data;
		}

		public static void setLinkData(
				ArrayList<VideoExitAllData> apk_link_data) {
			VideoExitAllData.front_link_data = apk_link_data;
		}

		public static ArrayList<VideoExitAllData> getVideoExitAllData() {
			return Exit_link_data;
		}

		public static void setVideoExitAllData(
				ArrayList<VideoExitAllData> apk_link_data) {
			VideoExitAllData.Exit_link_data = apk_link_data;
		}
	}
}
