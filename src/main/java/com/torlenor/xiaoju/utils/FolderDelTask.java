/*
 * Deletes a file or a folder tree off the UI thread. doInBackground takes the first path argument
 * and, if that path exists, passes it to the recursive deleteAllFiles. deleteAllFiles walks
 * directories depth-first and deletes each plain file it reaches.
 */
package com.torlenor.xiaoju.utils;

import android.os.AsyncTask;

import com.anbetter.log.MLog;

import java.io.File;

public class FolderDelTask extends AsyncTask<String, Void, Void> {


    private static final String TAG = "FolderDelTask";

    public static void deleteAllFiles(File root) {

        if (root.isDirectory()) {
            File files[] = root.listFiles();
            // A directory is deleted only in the else branch, when its listing comes back empty.
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    deleteAllFiles(files[i]);
                }
            } else {
                MLog.e(TAG,"file.dir()" + root.getPath());
                root.delete();
            }
        } else {
            root.delete();
            MLog.e(TAG,"file.delete()" + root.getPath());
        }
    }

    @Override
    protected Void doInBackground(String... params) {

        // Only params[0] is read; any further paths passed to execute are ignored.
        if (params[0] != null ){
            File file = new File(params[0]);
            if (file.exists()){
                MLog.e(TAG,"ready delete" + file.getPath());
                deleteAllFiles(file);
            }
        }

        return null;
    }
}
