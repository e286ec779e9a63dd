/*
 * Shows one Item: its description, a pager of preview images and, when the presenter allows it, a
 * download button whose progress appears in a horizontal dialog. The activity reads the Item from
 * its start intent and hands it to the presenter, then renders whatever the presenter pushes back
 * through the view methods. Storage permission is checked in hasPermissions, and a granted result
 * for request code 209 sends the presenter back into the download.
 */
package com.brilavel.downloader.ui.activities.map;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.ui.activities.map.adapter.ImagePagerAdapter;
import com.brilavel.downloader.ui.base.BaseActivity;
import com.brilavel.downloader.ui.dialogs.ScaleTouchListener;
import com.vravatars.pokemon.R;

import java.text.NumberFormat;

public class MapActivity extends BaseActivity<MapContract.Presenter> implements MapContract.View {

    @BindView(R.id.textViewInfoMessage)
    TextView tvInfoMessage;
    @BindView(R.id.viewPagerPreview)
    ViewPager vpPreview;
    @BindView(R.id.buttonAction)
    Button btAction;

    private ProgressDialog progressDialog;

    /**
     * Stores the Item under the key "element", which onCreate reads back with getParcelableExtra,
     * so Item must be Parcelable.
     */
    public static void start(Context context, Item element) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("element", element);
        context.startActivity(intent);
    }

    @Override
    public void setInfoMessage(String infoMessage) {
        tvInfoMessage.setText(infoMessage);
    }

    @Override
    public void showPreviews(String[] previewsUrl) {
        // Each call installs a new adapter and replaces any previous one.
        ImagePagerAdapter adapter = new ImagePagerAdapter(previewsUrl, this);
        vpPreview.setAdapter(adapter);
    }

    @Override
    public void showActionButton() {
        btAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(this, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog() {
        // Posted to the UI thread because the presenter triggers this from a doOnSubscribe placed
        // before subscribeOn(Schedulers.io()), so the call arrives on a background thread.
        runOnUiThread(() -> {
            progressDialog.setMessage(getString(R.string.downloading));
            // The format receives the current value and the maximum, which gives text such as
            // 42/100 with the dialog's default maximum of 100.
            progressDialog.setProgressNumberFormat("%1d/%2d");
            progressDialog.setProgressPercentFormat(NumberFormat.getPercentInstance());
            progressDialog.show();
        });
    }

    @Override
    public void setDownloadProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    @Override
    public void showDownloadResult(boolean isSuccess) {
        // The progress is reset before hiding so the next download starts from zero. hide keeps
        // the dialog for reuse, and onDestroy dismisses it. A failure shows no toast here because
        // the presenter has already shown its own error message.
        progressDialog.setProgress(0);
        progressDialog.hide();
        if (isSuccess) {
            Toast.makeText(this, getString(R.string.download_complete), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermissions(String... permissions) {
        // Below API 23 permissions are granted at install time, so the loop is skipped and true is
        // returned. A call with no arguments also returns true.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @OnClick(R.id.buttonAction)
    void onClick(View v) {
        // The binding attaches this handler only to buttonAction, so the check passes for every
        // click it delivers.
        if (v.getId() == R.id.buttonAction) {
            presenter.onActionClick();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected boolean isHomeEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present. If it is absent, element is null and getTitle throws.
        Item element = getIntent().getParcelableExtra("element");
        setTitle(element.getTitle());
        // onElementSelected pushes the description, the previews and the button visibility
        // straight back into this activity's views.
        presenter.onElementSelected(element);

        // init progress dialog
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so the user cannot back out of it during a download. It
        // closes only through showDownloadResult or onDestroy.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);

        // set action button touch listener
        btAction.setOnTouchListener(new ScaleTouchListener(btAction));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 209 matches the request code that MapPresenter sends with its storage request. Only the
        // first result is checked because that request names a single permission.
        if (requestCode == 209
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onRetry();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissed, not only hidden, so its window does not outlive the activity.
        progressDialog.dismiss();
        super.onDestroy();
    }

}
