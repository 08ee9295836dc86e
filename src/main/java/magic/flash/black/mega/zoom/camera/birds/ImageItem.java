/*
 * Holds the title and image path of one image list item; both are set by the constructor and can
 * be replaced through the setters.
 */
package magic.flash.black.mega.zoom.camera.birds;

// This class is used to create image list item
public class ImageItem {
	private String title;
	private String imagePath;

	public ImageItem(String imageTitle, String path) {
		title = imageTitle;
		imagePath = path;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getTitle() {
		return title;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
