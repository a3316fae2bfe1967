/*
 * Loads a merchant's electronic protocol as a PDF and shows it. onCreate reads the merchant code
 * from the intent and asks the base activity's request helper for a protocol URL under the tag
 * "merchantElectronicProtocol". The reply arrives in onSuccess and passes the URL through dealShow
 * to download. If a matching .pdf already exists in the app's downloads directory, it is shown at
 * once. Otherwise OkHttp streams the body into a .temp file, which onComplete renames to .pdf on
 * the UI thread before showPdf opens it. mFile is shared by the download and display steps, and
 * call is kept so onDestroy can cancel an unfinished download.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TermInfo.MerchUrlEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class PdfLoadActivity extends AbstractBaseActivity  {

    private PDFView pdfView;
    private FrameLayout fl_empty;

    /**
     * Refers to the cached .pdf when one exists, and to the .temp file while a download is
     * running. onComplete repoints it at the renamed .pdf, and showPdf always reads whatever it
     * refers to at that moment.
     */
    private File mFile;

    /**
     * Only the most recent download call is kept. A later download call replaces it, so onDestroy
     * cancels just that one.
     */
    private Call call;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only the reply to the request sent by initData is handled here. The superclass has
        // already been given every tag.
        if ("merchantElectronicProtocol".equals(tag)) {
            Gson gson = new Gson();
            MerchUrlEntity merchUrlEntity = gson.fromJson(jsonData.toString(), MerchUrlEntity.class);
            // "0000" is the success code. A success reply with no result bean or an empty URL does
            // nothing, and any other code shows its code and description in a toast.
            if (TextUtils.equals("0000", merchUrlEntity.getCode())) {
                if (merchUrlEntity.getResultBean() != null
                        && !TextUtils.isEmpty(merchUrlEntity.getResultBean().getUrl())) {
                    dealShow(merchUrlEntity.getResultBean().getUrl());
                }
            } else {
                showToastComm(merchUrlEntity.getCode(), merchUrlEntity.getDesc(), true);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfload);
        String mchtCd = getIntent().getStringExtra("mchtCd");
        initViews();
        initData(mchtCd);
    }

    /**
     * Parameters are queued with addParams before sendRequestForCallback sends them. The reply
     * comes back to onSuccess under the same tag.
     */
    private void initData(String mchtCd) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("merchantElectronicProtocol", R.string.progress_dialog_text_loading);
    }

    public void initViews() {
        pdfView = (PDFView) findViewById(R.id.pdfView);
        fl_empty = (FrameLayout) findViewById(R.id.fl_empty);
    }

    void dealShow(String h5Url) {
        download(h5Url);
        Log.e("h5Url", ":" + h5Url);
    }

    private void download(String mDownloadUrl) {
        // The name keeps the leading slash, and File(dir, child) still places it under dir. For
        // example, ".../doc/abc123" gives "/abc123", so the cache file is "abc123.pdf" in dir.
        final String fileName = mDownloadUrl.substring(mDownloadUrl.lastIndexOf("/"));

        final File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        mFile = new File(dir, fileName + ".pdf");
        // A finished earlier download is reused without any network request.
        if (mFile.exists()) {
            showPdf();
        } else {
            // A leftover partial file from an earlier attempt is removed so the new download
            // starts from an empty .temp file.
            mFile = new File(dir, fileName + ".temp");
            if (mFile.exists()) {
                mFile.delete();
            }
            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
            Request request = new Request.Builder().url(mDownloadUrl).build();
            call = okHttpClient.newCall(request);
            // OkHttp runs these callbacks on a worker thread. That is why each path that touches
            // views posts its work through pdfView onto the UI thread.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadFail(e);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedInputStream is = null;
                    byte[] buf = new byte[8192];
                    int len = 0;
                    FileOutputStream fos = null;
                    ResponseBody responseBody = response.body();
                    try {
                        // A cancelled call, for example from onDestroy, stops here before anything
                        // is written to the file.
                        if (call.isCanceled()) {
                            final IOException e = new IOException("Request Canceled");
                            downloadFail(e);
                            return;
                        }

                        if (response.isSuccessful()) {
                            responseBody = response.body();

                            final long total = responseBody.contentLength();
                            long sum = 0;
                            is = new BufferedInputStream(responseBody.byteStream());
                            fos = new FileOutputStream(mFile);

                            int progress = -1;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // The value is the percent of contentLength received so far. For
                                // example, 4096 bytes of 8192 gives 50. The value is only kept in
                                // progress.
                                int cur_progress = (int) (sum * 100 / total);
                                if (cur_progress != progress) {
                                    progress = cur_progress;
                                }
                            }

                            // This runs only after the whole body has been written. The rename and
                            // display then happen on the UI thread.
                            pdfView.post(new Runnable() {
                                @Override
                                public void run() {
                                    onComplete();
                                }
                            });
                        } else {
                            pdfView.post(new Runnable() {
                                @Override
                                public void run() {
                                    final IOException e = new IOException("Request Failed");
                                    downloadFail(e);
                                }
                            });
                        }
                    } catch (final Exception e) {
                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadFail(e);
                            }
                        });
                    } finally {
                        // Body, input stream and file stream are closed on every path: success,
                        // HTTP failure, cancellation and exception.
                        if (responseBody != null) {
                            responseBody.close();
                        }
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                private void onProgress(int progress) {
                    System.out.println("================onProgress:" + progress);
                }

                private void onComplete() {
                    // The .temp file is renamed to the same .pdf name that download checks first,
                    // so later openings of this URL use the cache.
                    File newFile = new File(dir, fileName + ".pdf");
                    mFile.renameTo(newFile);
                    mFile = newFile;

                    System.out.println("================onComplete");
                    showPdf();
                    onEnd();
                }

                private void onEnd() {
                }

                private void downloadFail(Exception e) {
                    System.out.println("==============downloadFail");
                    e.printStackTrace();
                    onEnd();
                }
            });

        }
    }

    private void showPdf() {
        // The empty placeholder is hidden before loading. The document opens at page 0, with
        // vertical scrolling and double-tap enabled.
        fl_empty.setVisibility(View.GONE);
        pdfView.fromFile(mFile)
                .enableSwipe(true) // 是否允许翻页，默认是允许翻
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .load();
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes an enqueued call end in onFailure, or makes onResponse take its
        // cancelled branch. This happens before the activity goes away.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
