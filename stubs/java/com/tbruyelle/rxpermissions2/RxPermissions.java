package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), which no registry here serves.
 * request(...) asks the host when it is subscribed to: permissions that the activity already
 * holds (as Android, or Robolectric, reports them) need no question; the rest are requested from
 * the user through a headless fragment of the activity. It emits once, true only when every
 * permission asked for is granted, then completes.
 */
public class RxPermissions {

    private static final String TAG = RxPermissions.class.getName();

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.mPermissions = missing.toArray(new String[0]);
            fragment.mEmitter = emitter;
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG)
                    .commitAllowingStateLoss();
        });
    }

    /**
     * Asks for the permissions once it is attached and hands the user's answer to the emitter.
     */
    public static class RequestFragment extends Fragment {

        private String[] mPermissions;
        private ObservableEmitter<Boolean> mEmitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                // Recreated by the system: nobody waits for this answer any more.
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // An empty answer means the request was cancelled.
            boolean granted = grantResults.length == mPermissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (!mEmitter.isDisposed()) {
                mEmitter.onNext(granted);
                mEmitter.onComplete();
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
