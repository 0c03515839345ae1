/*
 * Shows a paged list of type 4 goods fetched with getOverGoodsList, with no header, refresh or
 * cart controls. It gives LazyLoadFragment its layout id, and in loadData it sets up the list and
 * requests the first page. Load-more then asks for pages starting at the current row count until
 * that count reaches the server's total in mCurrentCounter. Tapping a row opens
 * GoodsDetailsActivity for its goods code.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.OverSeaGoodsAdapter;
import com.galvora.athome100.comment.base.LazyLoadFragment;
import com.galvora.athome100.model.supermarket.OverseaGoods;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.widget.FocusNoLayoutManager;

import java.util.List;

public class AthomeActivityVFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
  private OverSeaGoodsAdapter mAdapter;

  /**
   * Total from the last successful response, compared with the adapter size to decide when paging
   * ends.
   */
  private int mCurrentCounter;


  private String comcode;

  /**
   * Offset of the first page, used only by loadData.
   */
  private int start = 0;
  /**
   * Sent as the list's type query; it picks which goods the server returns.
   */
  int      type = 4;
  @BindView(R.id.rv_oversea)
  RecyclerView rvOversea;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_athome_activity_v;
  }

  @Override
  protected void loadData() {
    comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
    // The adapter is created here, so onLoadMoreRequested and the list callback depend on loadData
    // having run first.
    rvOversea.setLayoutManager(new FocusNoLayoutManager(getActivity()));
    mAdapter = new OverSeaGoodsAdapter();
    mAdapter.openLoadAnimation();
    // Registers onLoadMoreRequested to run when the list reaches its end.
    mAdapter.setOnLoadMoreListener(this, rvOversea);
    rvOversea.setAdapter(mAdapter);
    //点击跳转到商品详情
    rvOversea.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        String goodsCode = mAdapter.getData().get(position).getGoods_code();
        GoodsDetailsActivity.show(getParentFragment().getActivity(), goodsCode);
      }
    });
    // Requests the first page with loadMode 0, which replaces the adapter data.
    getOverSeaList("100000",type, comcode, start, "daojia100", 0);

  }

  private void getOverSeaList(String wxcode, int type, String comCode, int lastId, String token, int loadMode) {
    // loadMode 0 replaces the rows and 1 appends them; a code other than 200 or 500 is ignored.
    ObserverOnNextListener<BaseHttpResult<OverseaGoods>> listener = result -> {
      switch (result.getCode()) {
        case 200:
          mCurrentCounter = result.getData().getTotalCount();
          // A total of 0 hides the list. On a load-more call, loadMoreComplete is then called
          // there.
          if (mCurrentCounter != 0) {
            rvOversea.setVisibility(View.VISIBLE);
            if (loadMode == 0) {
              List<OverseaGoods.RowsBean> goodList = result.getData().getRows();
              mAdapter.setNewData(goodList);
            } else if (loadMode == 1) {
              mAdapter.addData(result.getData().getRows());
              mAdapter.loadMoreComplete();
            }
          } else {
            rvOversea.setVisibility(View.GONE);
            if (loadMode == 1) {
              mAdapter.loadMoreComplete();
            }
          }
          break;
        case 500:
          ToastUtils.showToast(result.getMessage());
          // Only a load-more call is marked failed; a failed first page just shows the toast.
          if (loadMode == 1) {
            mAdapter.loadMoreFail();
          }
          break;
      }
    };

    ApiMethods.getOverGoodsList(new MyObserver<>(getActivity(), listener), wxcode,type, comCode, lastId, token);
  }

  /**
   * 上拉加载更多
   */
  @Override
  public void onLoadMoreRequested() {
    //如果加载的数据等于总数据数，不在加载
    if (mAdapter.getData().size() >= mCurrentCounter) {
      // Example: with a total of 12 and 12 rows held, paging ends here; with 10 held, the next
      // request starts at offset 10.
      mAdapter.loadMoreEnd();
    } else {
      // No header row here, so the next page starts at the number of rows held.
      getOverSeaList("100000",type, comcode, mAdapter.getData().size(), "daojia100", 1);
    }
  }
}
