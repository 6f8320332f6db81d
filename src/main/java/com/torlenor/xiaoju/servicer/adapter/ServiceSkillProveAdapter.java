/*
 * Shows a list of image paths as one image row per path and reports a tap on an image, with its
 * path and position, to a single listener. The list passed to the constructor is kept by
 * reference, so the row count follows its current size, and a null list shows no rows. The
 * listener can be set or replaced at any time, because a click reads the field when it fires, not
 * when the row was bound.
 */
package com.torlenor.xiaoju.servicer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;

import java.util.List;

public class ServiceSkillProveAdapter extends RecyclerView.Adapter<ServiceSkillProveAdapter.ServiceSkillProveVideHolder> {

    private List<String> imgPath;

    private Context mContext;

    /**
     * Stays null until setClick is called; taps are then ignored.
     */
    private onClickListener mClick;

    public ServiceSkillProveAdapter(Context context,List<String> mPath) {
        this.mContext = context;
        this.imgPath = mPath;
    }

    @Override
    public ServiceSkillProveVideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take the parent's layout params
        // while RecyclerView attaches it itself.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_skill_prove, parent, false);
        return new ServiceSkillProveVideHolder(v);
    }

    @Override
    public void onBindViewHolder(ServiceSkillProveVideHolder holder, int position) {
        holder.bind(imgPath.get(position),position);
    }
    @Override
    public int getItemCount() {
        // A null list gives a count of 0, so onBindViewHolder is never called and imgPath.get is
        // never reached on null.
        return this.imgPath != null ? this.imgPath.size() : 0;
    }

    /**
     * An inner class, not static, so the click handler can read the adapter's current mClick.
     */
    public class ServiceSkillProveVideHolder extends RecyclerView.ViewHolder {

        public ServiceSkillProveVideHolder(View itemView) {
            super(itemView);
        }

        /**
         * 绑定数据
         * @param path
         */
        public void bind(String path,int mPosition) {
            SimpleDraweeView mImage = itemView.findViewById(R.id.prove_img);
            Phoenix.with(mImage).load(path);
            // Each bind replaces the previous handler, so a recycled row reports the path and
            // position of the item it now shows.
            mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClick != null) {
                        mClick.onClick(path,mPosition);
                    }
                }
            });
        }
    }

    public void setClick(onClickListener mClick) {
        this.mClick = mClick;
    }

    public interface onClickListener {
        void onClick(String imgPath,int position);
    }
}
