/*
 * Shows selectable payment types, one row per SystemPermission, with a logo loaded from the server
 * and the permission name. Tapping a row forwards that permission's sort code, URL, name and
 * description to the PayOnItemClickListener set through setPayOnItemClickListener. The listener
 * field is read at tap time, so it only has to be set before the user taps, not before binding.
 */
package com.prironor.main.modulepay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.SystemPermission;

import java.util.List;

public class PayTypeDialogAdapter extends RecyclerView.Adapter<PayTypeDialogAdapter.ViewHolder> {

    private Context context;
    private List<SystemPermission> list;
    private LayoutInflater inflater;
    private PayOnItemClickListener payOnItemClickListener;

    public PayTypeDialogAdapter(Context context, List<SystemPermission> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pay_type_dialog, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SystemPermission permission = list.get(position);
        // The permission URL is used as a path after Config.baseIp; the two strings are joined
        // with no separator added, so any slash between them comes from one of the values.
        ImgLoader.bindImg(context, Config.baseIp + permission.getPermissionUrl(), holder.logoIv);
        holder.payTypeNameTv.setText(permission.getPermissionName());
        // The whole row container is the tap target; the permission is captured per bind, so a
        // reused row reports the item it currently shows.
        holder.linearLayout.setOnClickListener(view -> payOnItemClickListener.setPaymentTypeLL(permission.getSortCode(),
                permission.getPermissionUrl(),
                permission.getPermissionName(),
                permission.getPermissionDesc()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoIv;
        private TextView payTypeNameTv;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            logoIv = itemView.findViewById(R.id.itemPayType_logoIv);
            payTypeNameTv = itemView.findViewById(R.id.itemPayType_payTypeNameIv);
            linearLayout = itemView.findViewById(R.id.itemPayTYpe_linearLayout);
        }
    }

    public void setPayOnItemClickListener(PayOnItemClickListener payOnItemClickListener) {
        this.payOnItemClickListener = payOnItemClickListener;
    }

    /**
     * payType receives the permission's sort code; the other arguments are the same permission's
     * URL, name and description as shown in the row.
     */
    public interface PayOnItemClickListener {
        void setPaymentTypeLL(int payType, String permissionUrl,
                              String permissionName, String permissionDesc);
    }
}
