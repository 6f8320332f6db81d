/*
 * Binds the comments block. It shows either an empty hint or a nested list of comments, and it
 * shows an add button when the model supplies button text. Long lists are cut to cellModel.show
 * items. A tap on "more" calls onClickMore, which sets a flag and rebinds, so the next pass hands
 * the adapter the whole list.
 */
package com.torlenor.xiaoju.customer.carefullydating.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.CarefullyDetailsBottomItemAdapter;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailsEvaluate;
import com.torlenor.xiaoju.customer.carefullydating.view.CareDetailsEventHandler;
import com.torlenor.xiaoju.customer.carefullydating.view.CareDetailsMoreEventHandler;

public class CarefullyDetailsCommentViewholder extends BaseViewHolder<CarefullyDetailsEvaluate> implements CareDetailsMoreEventHandler{

    private View mEmptyView;
    private TextView mAddBtn;

    private CarefullyDetailsBottomItemAdapter mItemAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Only ever set to true, so once a user expands, this holder shows full lists on every later
     * bind.
     */
    private boolean mIsOnClickMore;
    private CareDetailsEventHandler careDetailsEventHandler;


    public CarefullyDetailsCommentViewholder(LayoutInflater inflater, ViewGroup viewGroup, CareDetailsEventHandler careDetailsEventHandler) {
        super(inflater.inflate(R.layout.vdb_careful_details_content_comment,viewGroup,false));
        mAddBtn=(TextView) findViewById(R.id.tv_add_evalute);
        mEmptyView=findViewById(R.id.tv_empty);
        mRecyclerView=(RecyclerView) findViewById(R.id.recycler_view_comment);
        this.careDetailsEventHandler=careDetailsEventHandler;
    }


    @Override
    public void bind(CarefullyDetailsEvaluate cellModel, int itemType) {
        super.bind(cellModel, itemType);
        //处理多条逻辑
        if (cellModel.content!=null&&cellModel.content.size()>0){
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager on the application context is created on each bind, along with
            // a new adapter.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(DatingApp.get()));
            // The last argument to the adapter is false when the full list is shown and true when
            // the list is truncated.
            if (cellModel.content.size()<=cellModel.show){//如果内容比设定的小,就全部显示
                mItemAdapter=new CarefullyDetailsBottomItemAdapter(CarefullyDetailsCommentViewholder.this, cellModel.content,false);

            }else {
                if (mIsOnClickMore){ //用户点过更多,全部显示
                    mItemAdapter=new CarefullyDetailsBottomItemAdapter(CarefullyDetailsCommentViewholder.this, cellModel.content,false);
                }else {
                    // Example: with 5 comments and show 3, the first 3 go to the adapter with
                    // true; after onClickMore the same bind passes all 5 with false. In this
                    // branch show is less than size, so subList stays within the list and is a
                    // view on it, not a copy.
                    mItemAdapter=new CarefullyDetailsBottomItemAdapter(CarefullyDetailsCommentViewholder.this, cellModel.content.subList(0,cellModel.show),true);
                }
            }
            mRecyclerView.setAdapter(mItemAdapter);
        }else {
            mEmptyView.setVisibility(View.VISIBLE);
            // Hiding here is provisional; the button block below always sets the final visibility
            // from cellModel.btn.
            mAddBtn.setVisibility(View.GONE); //这里隐藏,下面在控制
            mRecyclerView.setVisibility(View.GONE);
        }
        //处理添加逻辑
        if (cellModel.btn!=null&&!TextUtils.isEmpty(cellModel.btn.content)){
            mAddBtn.setVisibility(View.VISIBLE);
            mAddBtn.setText(cellModel.btn.content);
            // The listener is replaced on every bind and reports only addEvaluate, with no comment
            // data.
            mAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (careDetailsEventHandler!=null){
                        careDetailsEventHandler.addEvaluate();
                    }
                }
            });
        }else {
            mAddBtn.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClickMore() {
        mIsOnClickMore=true;
        // Rebinds mCellModel with item type 0 now that the flag is set, so the truncation check
        // takes the full-list path.
        bind(mCellModel,0);
    }
}
