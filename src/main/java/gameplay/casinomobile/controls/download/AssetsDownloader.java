/*
 * Downloads a zip archive over HTTP, saves it under unzipPath plus filename, extracts it into that
 * same folder, deletes the archive and posts an EventAssetDownload on the bus: 1 on success, -1 on
 * failure. onStart shows a non-cancelable progress dialog, clears the old extraction folder and
 * starts DownloadZipTask. That task's onPostExecute starts UnZipTask, and UnZipTask's
 * onPostExecute posts the result and closes the dialogs. Both tasks share the one progressDialog,
 * and every field is filled by newInstance, so the fragment has to be created through it.
 */
package gameplay.casinomobile.controls.download;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.events.EventAssetDownload;
import gameplay.casinomobile.utils.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AssetsDownloader extends DialogFragment {

    /**
     * unzipPath and filename are joined by plain string concatenation, so "/data/assets/" with
     * "game" gives the folder "/data/assets/game". A missing trailing separator in unzipPath
     * changes the folder name.
     */
    private String downloadPath;
    private String unzipPath;
    private String filename;

    /**
     * Null until the first onStart, which uses it as a one-time guard. Both tasks then read and
     * update it.
     */
    ProgressDialog progressDialog;

    /**
     * Receives the download outcome. It is set only through newInstance.
     */
    private Bus mBus;

    /**
     * Deletes children before their parent, since File.delete does not remove a non-empty
     * directory.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Closes the stream if it is not null and ignores any IOException. The download task also
     * passes the OkHttp Response here.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Closes the progress dialog and also the fragment's own dialog when one is showing.
     */
    private void dismissDialog() {
        progressDialog.dismiss();
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    /**
     * The only place the fields are set. onStart and both tasks rely on them.
     */
    public static AssetsDownloader newInstance
            (String filename, String downloadPath, String unzipPath, Bus mBus) {
        AssetsDownloader myFragment = new AssetsDownloader();

        myFragment.filename = filename;
        myFragment.downloadPath = downloadPath;
        myFragment.unzipPath = unzipPath;

        myFragment.mBus = mBus;

        return myFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog doubles as a started flag, so a later onStart on the same fragment does not
        // start a second download.
        if (progressDialog == null) {
            // Uses the fragment's dialog context, so the fragment must be showing as a dialog at
            // this point.
            progressDialog = new ProgressDialog(getDialog().getContext());
            progressDialog.setMessage(getString(R.string.downloading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgress(0);
            progressDialog.setMax(100);
            progressDialog.show();
            // Removes the previous extraction before downloading, so old files do not mix with the
            // new ones.
            deleteRecursive(new File(unzipPath));
            new DownloadZipTask().execute(downloadPath);
        }
    }

    class DownloadZipTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... sUrl) {
            // A new client is built for each download.
            OkHttpClient client = new OkHttpClient();

            Request request = new Request.Builder()
                    .url(sUrl[0])
                    .addHeader("User-Agent", "Mozilla/5.0 (Android)")
                    .build();

            Response response = null;
            FileOutputStream fileOutputStream = null;
            try {
                response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    InputStream input = response.body().byteStream();
                    // contentLength is -1 when the size is unknown. The 10,000,000 fallback keeps
                    // the percentage from dividing by zero or going negative; for example,
                    // 2,500,000 bytes received against the fallback gives 25.
                    long fileLength = response.body().contentLength();
                    long total = 0;
                    fileLength = fileLength <= 0 ? 10000000 : fileLength;

                    // The archive is written inside the folder that it will later be extracted
                    // into.
                    File file = new File(unzipPath + filename);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File outputFile = new File(file, filename + ".zip");

                    fileOutputStream = new FileOutputStream(outputFile);

                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    while ((len1 = input.read(buffer)) != -1) {
                        total += len1;
                        fileOutputStream.write(buffer, 0, len1);
                        // Sends the percentage and the kilobytes so far; for example, 512,000 of
                        // 1,024,000 bytes gives 50 and 512.
                        publishProgress((int) ((double) total / fileLength * 100.0), (int) (total / 1000.0));
                    }
                    fileOutputStream.close();
                    input.close();

                    // A non-successful response or any exception falls through to return null,
                    // which onPostExecute treats as failure.
                    return outputFile.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fileOutputStream);
                closeQuietly(response);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String zipPath) {
            File folder = new File(unzipPath + filename);
            // Continues to extraction only when the folder exists and a zip path came back.
            // Otherwise it reports -1 and closes the dialogs.
            if (!(!folder.exists() || zipPath == null)) {
                String destinationPathUnzip = folder.getPath() + "/";
                new UnZipTask(zipPath, destinationPathUnzip).execute();
            } else {
                mBus.post(new EventAssetDownload(-1));
                dismissDialog();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Updates are applied only while the dialog is visible.
            if (progressDialog.isShowing()) {
                progressDialog.setProgress(progress[0]);
                String message = Configuration.appContext.getString(R.string.downloading) + " " + progress[1] + "kb";
                progressDialog.setMessage(message);
            }
        }
    }

    /**
     * Created in DownloadZipTask's onPostExecute, so its constructor runs on the main thread and
     * can change the dialog message.
     */
    class UnZipTask extends AsyncTask<String, Integer, String> {

        private String _zipFile;
        private String _location;

        public UnZipTask(String zipFile, String location) {
            _zipFile = zipFile;
            _location = location;

            if (progressDialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.please_wait));
            }
            // Makes sure the destination folder exists before any entry is written.
            _dirChecker("");
        }

        /**
         * _location ends with "/", so dir is appended directly as a relative path.
         */
        private void _dirChecker(String dir) {
            File f = new File(_location + dir);
            if (!f.isDirectory()) {
                f.mkdirs();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            ZipInputStream zin = null;
            FileOutputStream fout = null;
            try {
                // The ZipFile is opened only to count the entries, which gives the progress bar
                // its denominator. The entries themselves are read from the stream.
                ZipFile zip = new ZipFile(_zipFile);
                float total = zip.size();
                float overAllProgress = 0;
                zip.close();

                FileInputStream fin = new FileInputStream(_zipFile);
                zin = new ZipInputStream(fin);
                ZipEntry ze = null;

                progressDialog.setProgress(0);

                // The trailing separator stops a sibling folder, for example "game2" next to
                // "game", from passing the startsWith check below.
                String locationRoot = new File(_location).getCanonicalPath() + File.separator;

                while ((ze = zin.getNextEntry()) != null) {
                    // Counts every entry, including directories and skipped ones, so the bar
                    // reaches 100 on the last entry; with 4 entries it goes 25, 50, 75, 100.
                    overAllProgress++;
                    if (!ze.isDirectory()) {
                        File outFile = new File(_location + ze.getName());
                        // skip entries that would be written outside the target folder
                        if (outFile.getCanonicalPath().startsWith(locationRoot)) {
                            outFile.getParentFile().mkdirs();
                            fout = new FileOutputStream(outFile);
                            // Reset after each write, so each write passes only the chunk just
                            // read.
                            ByteArrayOutputStream bufout = new ByteArrayOutputStream();

                            byte[] buffer = new byte[1024];
                            int read = 0;
                            while ((read = zin.read(buffer)) != -1) {
                                bufout.write(buffer, 0, read);
                                fout.write(bufout.toByteArray());
                                bufout.reset();
                            }
                            fout.close();
                        }
                        // Closing the entry lets getNextEntry move to the next one.
                        zin.closeEntry();
                    } else {
                        // Directory entries only create folders. File entries create their parent
                        // folders as needed before writing.
                        _dirChecker(ze.getName());
                    }

                    float test = overAllProgress / total * 100;
                    int progress = Math.round(test);
                    progressDialog.setProgress(progress);
                }
                zin.close();
                // Returns the zip path so that onPostExecute can delete the archive.
                return _zipFile;
            } catch (Exception e) {
                // On any failure the open streams are closed and null is returned, which
                // onPostExecute reports as -1.
                closeQuietly(fout);
                closeQuietly(zin);
                return null;
            }
        }

        @Override
        protected void onPostExecute(String filePath) {
            // On success the archive is deleted and 1 is posted. On failure -1 is posted, and the
            // dialogs are closed in both cases.
            if (filePath != null) {
                File zipFile = new File(filePath);
                if (zipFile.exists()) {
                    deleteRecursive(new File(filePath));
                }
                mBus.post(new EventAssetDownload(1));
            } else {
                mBus.post(new EventAssetDownload(-1));
            }
            dismissDialog();
        }
    }
}
