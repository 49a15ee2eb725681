/*
 * A file source that returns its root on the first call and null on every later call.
 */
package app.files;

import java.io.File;

public final class OnceFileSource extends FileSource {
    public boolean consumed;

    @Override
    public final File nextFile() {
        // The flag is set before the root is returned, so a second call sees consumed and returns
        // null.
        if (this.consumed) {
            return null;
        } else {
            this.consumed = true;
            return this.root;
        }
    }

    public OnceFileSource(File directory) {
        super(directory);
    }
}
