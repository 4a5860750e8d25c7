// Stand-in for the Ezviz SDK RemoteFileSearch: the device record files found by a search (none: no device is searched).
package com.videogo.remoteplayback;

import java.util.ArrayList;
import java.util.List;

public class RemoteFileSearch {
    private final List<RemoteFileInfo> fileList = new ArrayList<RemoteFileInfo>();

    public List<RemoteFileInfo> getFileList() {
        return fileList;
    }

    /** No search runs, so there is nothing to stop. */
    public void setAbort() {
    }
}
