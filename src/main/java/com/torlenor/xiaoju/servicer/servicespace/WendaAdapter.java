/*
 * Shows question-and-answer rows from a list of QaRetItem, fixed to view or edit mode at
 * construction. Holders inflate item_qa, show the question, and show the answer only when it is
 * non-empty. In edit mode each row shows an extra icon and opens the item's URL in a web page when
 * tapped. The adapter holds the list it receives and reads from it for counts and binding.
 */
package com.torlenor.xiaoju.servicer.servicespace;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.QaRetItem;

import io.reactivex.functions.Consumer;

import java.util.List;

public class WendaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<QaRetItem> mList;
    /**
     * Fixed for the adapter's lifetime, which lets holders set the edit icon's visibility once at
     * creation instead of on every bind.
     */
    private boolean mIsEdit;
    private LayoutInflater mLayoutInflater;

    public WendaAdapter(List<QaRetItem> list,boolean isEdit) {
        mList = list;
        mIsEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the first parent's context and reused for all later rows.
        if(mLayoutInflater == null){
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return new QAViewHolder(mLayoutInflater,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((QAViewHolder)holder).bind(mList.get(position),position);
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, since its size is read directly.
        return mList.size();
    }

    class QAViewHolder extends BaseViewHolder<QaRetItem>{

        private TextView mQTitleTv;
        private TextView mQAnswerTv;
        private ImageView mQdianjiTv;
        public QAViewHolder(LayoutInflater layoutInflater,ViewGroup parent){
            super(layoutInflater.inflate(R.layout.item_qa,parent,false));

            mQTitleTv = (TextView) findViewById(R.id.tv_question);
            mQAnswerTv = (TextView) findViewById(R.id.tv_answer);
            mQdianjiTv = (ImageView) findViewById(R.id.tv_dian);

            // Shown in edit mode, removed from the layout in view mode. Rows in one adapter all
            // share the same setting.
            if(mIsEdit){
                mQdianjiTv.setVisibility(View.VISIBLE);
            }else{
                mQdianjiTv.setVisibility(View.GONE);
            }
        }

        @Override
        public void bind(QaRetItem cellModel, int index) {
            super.bind(cellModel, index);
            mQTitleTv.setText(cellModel.question);
            // An empty or null answer removes the answer view. Recycled rows become visible again
            // when the next item has an answer.
            if(TextUtils.isEmpty(cellModel.answer)){
                mQAnswerTv.setVisibility(View.GONE);
            }else {
                mQAnswerTv.setVisibility(View.VISIBLE);
                mQAnswerTv.setText(cellModel.answer);
            }

            // In view mode no click handler is set, so tapping a row does nothing.
            if(mIsEdit){
                //可编辑跳编辑页面
                RxView.clicks(itemView, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The handler captures the item from this bind, so the tap opens the URL
                        // of the item most recently bound to the row.
                        Navigator.goToWebFragment(cellModel.url);
                    }
                });
            }
        }
    }
}
