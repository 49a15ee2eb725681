package app.ui;

/**
 * Callbacks for the outcome of loading an image.
 */
public interface ImageLoadListener {

    /**
     * Called when the image has loaded.
     */
    void onImageLoaded();

    /**
     * Called when loading the image failed.
     */
    void onImageLoadFailed();
}
