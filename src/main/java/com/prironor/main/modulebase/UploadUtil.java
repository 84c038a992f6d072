/*
 * Uploads a list of files in one request: the files are turned into multipart parts and sent
 * through CommonService.uploadFile. The returned list of ids goes to GetUploadId, while a failure
 * only prints its stack trace.
 */
package com.prironor.main.modulebase;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.File2MultipartUtil;
import com.prironor.main.modulebase.api.CommonService;

import java.io.File;
import java.util.List;

public class UploadUtil {

    public static void postMultiFile(List<File> fileList, GetUploadId getUploadId) {
        RetrofitUtil.init().create(CommonService.class).uploadFile(File2MultipartUtil.filesToMultipartBodyParts(fileList))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getUploadId::returnUploadId, Throwable::printStackTrace);
    }

    public interface GetUploadId {
        void returnUploadId(List<String> dataList);
    }
}
