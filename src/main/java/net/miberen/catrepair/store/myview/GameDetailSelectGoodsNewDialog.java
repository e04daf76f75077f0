/*
 * Bottom-sheet dialog that lets the user pick a platform and then a product type of a GameProduct,
 * with optional coupons, and hands the choice to an OnConfirmCallback. setProduct fills the header
 * from the first non-empty commodity list and builds a platform row. Each platform click rebuilds
 * a tagged product-type row, and each type click updates price, buttons and coupons through
 * selectCommodity. Initial selections come from posted clicks, so they run after setProduct
 * returns and follow the preselected commodity id. Coupon data comes in through the constructor or
 * setCouponData, and the chosen coupon id is read back with getCouponid.
 */
package net.miberen.catrepair.store.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.DialogGameDetailSelectGoodsNewBinding;
import net.miberen.catrepair.databinding.ItemGameDetailSelectGoodsBinding;
import net.miberen.catrepair.databinding.ItemGameDetailSelectGoodsOptionBinding;
import net.miberen.catrepair.store.adapter.CouponAdapter;
import net.miberen.catrepair.store.data.GameCommodity;
import net.miberen.catrepair.store.data.GameCoupon;
import net.miberen.catrepair.store.data.GameCouponData;
import net.miberen.catrepair.store.data.GameProduct;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.LineWrapLayout;

/**
 * 新版 商品选择 弹窗
 */
public class GameDetailSelectGoodsNewDialog extends Dialog {

    /**
     * View binding inflated in the constructor; every view lookup in the class goes through it, so
     * it must exist before initView runs.
     */
    private final DialogGameDetailSelectGoodsNewBinding mBinding;
    private ItemGameDetailSelectGoodsBinding mC2cBinding;

    /**
     * Compared by identity in setProduct, so passing the same object again does not rebuild the
     * options.
     */
    private GameProduct mCurrentProduct;
    /**
     * Key of the platform whose type row is shown; selectPlatform compares against it to skip
     * rebuilding, and both buttons act only when it and mCurrentCommodity are non-null.
     */
    private String mCurrentPlat;
    /**
     * Set by selectCommodity on a type click and reset to null whenever a product or platform is
     * rebuilt, so the buttons do nothing until a type is picked.
     */
    private GameCommodity mCurrentCommodity;
    /**
     * Identity marker on product-type rows so selectPlatform can remove exactly those rows from
     * llOptions and keep the platform row.
     */
    private final Object mPlatformTag = new Object();

    private OnConfirmCallback mCallback; // 选购操作回调

    private final RequestOptions mReqOptions = new RequestOptions()
            .placeholder(R.mipmap.error_172)
            .error(R.mipmap.error_172);

    /**
     * Filled with the real display size only when the dialog gets an Activity context; onStart
     * sizes the window from it.
     */
    private final DisplayMetrics mDisplayMetrics = new DisplayMetrics();

    /**
     * Set on each type click and used by clearOtherSelect to keep that row's selection.
     */
    private LineWrapLayout currentLayout; // 商品平台栏的选中 当前布局

    /**
     * Only ever set to 1 in this class; it is the quantity the buy-now button passes on.
     */
    private int mQuantity = 1;

    private Context context;
    private String steamBuyId = "";
    private boolean isContainSteamBuy = false;
    /**
     * Id of the coupon chosen through changeSelect; clearSelect resets it to an empty string.
     */
    private String couponid="";
    /**
     * Coupons shown for the current commodity; changeSelect and clearSelect index into this list,
     * so it must match what the adapter displays.
     */
    private List<GameCoupon> gameCoupons = new ArrayList<>();
    private CouponAdapter couponAdapter;
    private GameCouponData currentCouponData ;
    /**
     * Read by initOptions and selectPlatform to decide which options receive a posted click; null
     * means every option is clicked.
     */
    private String mPreSelectedCommodityId;


    public GameDetailSelectGoodsNewDialog(@NonNull Context context, GameCouponData gameCouponData) {
        super(context);
        this.context = context;
        this.currentCouponData = gameCouponData;
        if (context instanceof Activity) {
            // Real metrics include the system bars; onStart subtracts them.
            WindowManager wm = (WindowManager) ((Activity) context).getSystemService(Context.WINDOW_SERVICE);
            //noinspection ConstantConditions
            wm.getDefaultDisplay().getRealMetrics(mDisplayMetrics);

            // 让对话框显示在底部
            Window window = getWindow();
            //noinspection ConstantConditions
            window.setGravity(Gravity.BOTTOM);
            // 设置动画
            window.setWindowAnimations(R.style.DialogAnimBottom);
            // Replaces the default dialog window background so only the layout's own drawn area is
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // 禁止外部点击隐藏弹窗
        super.setCanceledOnTouchOutside(false);

        mBinding = DialogGameDetailSelectGoodsNewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Runs after setContentView because it attaches listeners to views from mBinding.
        initView();
    }

    // 忽略外部设置，保持点击外部不关闭
    @Override
    public final void setCanceledOnTouchOutside(boolean cancel) {
    }

    /**
     * Outside-tap cancelling is turned off in the constructor through super, because this class's
     * override ignores callers; here the window is sized and a touch listener hides the dialog on
     * taps above the body.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Example: real height 2400, status bar 80 and navigation bar 120 give 2200 pixels for the
        // window.
        int heightPixels = mDisplayMetrics.heightPixels - UIUtil.getStatusBarHeight() - UIUtil.getNavigationBarHeight();
        //noinspection ConstantConditions
        getWindow().setLayout(mDisplayMetrics.widthPixels, heightPixels);

        ViewGroup.LayoutParams lp = mBinding.clBody.getLayoutParams();
        // Multiplying before dividing keeps precision: 2200 * 653 / 812 gives a body height of
        // 1769 pixels.
        lp.height = heightPixels * 653 / 812;
        mBinding.clBody.setLayoutParams(lp);


        // Taps above the body call hide() rather than dismiss(), so a later show() brings back the
        // same selections; touches on the body are not consumed.
        mBinding.getRoot().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < mBinding.clBody.getTop()) {
                hide();
                return true;
            }
            return false;
        });
    }

    private void initView() {
        Paint paint = mBinding.tvOldPrice.getPaint();
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 给旧价格设置一条中线

        // Confirm dismisses first, then calls hide() only when a platform, a commodity and a
        // callback exist and the commodity's store status is 0; it does not invoke the callback.
        mBinding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (mCurrentPlat != null && mCurrentCommodity != null && mCallback != null) {
                boolean shouldHide = false;
                if (mCurrentCommodity.getStoreStatus() == 0) {
                    shouldHide = true;
                }
                if (shouldHide) {
                    hide();
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //立即购买
        mBinding.tvBuyNow.setOnClickListener(v -> {
            // The callback receives platform, commodity and quantity only when all three are set
            // and store status is not 0; with status 0 the dialog is hidden instead. The boolean
            // result is not read.
            dismiss();
            if (mCurrentPlat != null && mCurrentCommodity != null && mCallback != null) {
                boolean shouldHide = false;
                if (mCurrentCommodity.getStoreStatus() == 0) {
                    shouldHide = true;
                } else {
                    mCallback.onConfirm(mCurrentPlat, mCurrentCommodity, mQuantity);
                }
                if (shouldHide) {
                    hide();
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Resets selection and quantity before rebuilding, so nothing from the previous product stays
     * selected; a null product clears the state but leaves the old views.
     */
    public GameDetailSelectGoodsNewDialog setProduct(GameProduct product) {
        if (mCurrentProduct == product) {
            return this;
        }

        this.mCurrentProduct = product;
        this.mCurrentCommodity = null;
        this.mCurrentPlat = null;
        this.mQuantity = 1;
        if (mCurrentProduct != null) {
            initHead(mCurrentProduct);
            initOptions(mCurrentProduct);
        }

        return this;
    }

    /**
     * Only swaps the reference, without rebuilding views or resetting selection; a later
     * setProduct with the same object then returns early.
     */
    public void setmCurrentProduct(GameProduct mCurrentProduct) {
        this.mCurrentProduct = mCurrentProduct;
    }

    /**
     * Stores the id only; the options built afterwards use it to decide which platform and type
     * get an automatic click.
     */
    public GameDetailSelectGoodsNewDialog setPreSelectedCommodity(String commodityId) {
        mPreSelectedCommodityId = commodityId;
        return this;
    }

    /**
     * Same effect as setPreSelectedCommodity: the id is stored unconditionally.
     */
    public GameDetailSelectGoodsNewDialog setPreSelectedCommodityIfNotExists(String commodityId) {
        mPreSelectedCommodityId = commodityId;
        return this;
    }

    /**
     * Needs a selected commodity and the adapter created in initHead. Only the entry whose key
     * equals the commodity id changes the UI; gameCoupons is updated here too, so changeSelect
     * works on the list that is shown.
     */
    public void setCouponData(GameCouponData gameCouponData){
        // Stored even when no commodity is selected yet, so the next type click can apply it.
        this.currentCouponData = gameCouponData;
        //商品优惠券
        if (currentCouponData != null && currentCouponData.getCoupon()!=null && mCurrentCommodity!=null) {
            String commodityid = mCurrentCommodity.getCommodityid();
            Map<String, List<GameCoupon>> map = currentCouponData.getCoupon();
            for (Map.Entry<String, List<GameCoupon>> entry : map.entrySet()) {
                String key = entry.getKey();
                List<GameCoupon> value = entry.getValue();
                if (commodityid.equals(key)){
                    if (value!=null && value.size()>0){
                        // Keeps the map's own list, so select flags set by changeSelect land on
                        // the same GameCoupon objects the data holds.
                        gameCoupons = value;
                        mBinding.llCoupon.setVisibility(View.VISIBLE);
                        couponAdapter.setCouponList(value);
                        couponAdapter.notifyDataSetChanged();
                    }else{
                        gameCoupons = new ArrayList<>();
                        mBinding.llCoupon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public void setmCurrentPlat(String mCurrentPlat) {
        this.mCurrentPlat = mCurrentPlat;
    }

    /**
     * Empty string until a coupon is chosen, and again after clearSelect.
     */
    public String getCouponid() {
        return couponid;
    }

    public List<GameCoupon> getGameCoupons() {
        return gameCoupons;
    }

    /**
     * Only the buy-now button calls this callback.
     */
    public GameDetailSelectGoodsNewDialog setCallback(OnConfirmCallback listener) {
        mCallback = listener;
        return this;
    }

    private OnRequestCallBack mReqCallBack;

    /**
     * Called with the commodity id on every product-type click.
     */
    public void setmReqCallBack(OnRequestCallBack mReqCallBack) {
        this.mReqCallBack = mReqCallBack;
    }

    private void initHead(GameProduct product) {
        if (product == null) {
            return;
        }


        // Close dismisses the dialog, unlike a tap above the body, which only hides it.
        mBinding.ivClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //商品头部
        //设置默认平台的第一个类型
        if (product != null && product.getPlat() != null) {
            Map<String, List<GameCommodity>> plat = product.getPlat();
            GameCommodity gCommodity = null;
            if (plat != null && !plat.isEmpty()) {
                // Takes the first non-empty list in the map's iteration order, so which commodity
                // fills the header depends on the map behind getPlat.
                for (List<GameCommodity> list : plat.values()) {
                    if(list == null || list.isEmpty()) {
                        continue;
                    }
                    gCommodity = list.get(0);
                    break;
                }
            }
            if (gCommodity != null) {
                String img = gCommodity.getImg();
                Glide.with(mBinding.ivImage).load(img).apply(mReqOptions).into(mBinding.ivImage);
                // Prices without a dot get ".00" appended: "12" becomes "12.00" while "12.5" stays
                // as is; a null price formats as an empty string.
                String price = gCommodity.getPrice() == null ? "" : gCommodity.getPrice().contains(".") ? gCommodity.getPrice() : gCommodity.getPrice() + ".00";
                SpannableString span = new SpannableString(context.getString(R.string.rmb_symbol_format, price));
                // Enlarges only the first character of the formatted text to 16dp; the rest keeps
                // the view's text size.
                span.setSpan(new AbsoluteSizeSpan(UIUtil.dip2px(context, 16d)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.tvPrice.setText(span);
                if (gCommodity.getIscoupon() == 1) {
                    mBinding.tvAfterCoupon.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvAfterCoupon.setVisibility(View.GONE);
                }
                mBinding.tvOldPrice.setText(getContext().getResources().getString(R.string.rmb_symbol_format, gCommodity.getOldprice()));
                mBinding.tvSelected.setText(null);
                if (gCommodity.getIntro() == null || gCommodity.getIntro().isEmpty()) {
                    mBinding.tvInfo.setText("");
                } else {
                    mBinding.tvInfo.setText(gCommodity.getIntro());
                }


                // The header is only a preview; no commodity counts as selected until a type
                // option is clicked.
                mCurrentCommodity = null;
            }
        }

        // 展示优惠券
        initCoupons();


    }


    private void selectCommodity(GameCommodity commodity) {
        Glide.with(mBinding.ivImage).load(commodity.getImg()).apply(mReqOptions)
                .placeholder(R.mipmap.error_172).error(R.mipmap.error_172).into(mBinding.ivImage);
        String price = "";
        // With iscoupon 1 the coupon price replaces the regular one and the after-coupon label is
        // shown; both branches use the same ".00" rule as initHead.
        if (commodity.getIscoupon() == 1) {
            //有优惠价
            String couponPrice = commodity.getCouponPrice();
            price = commodity.getCouponPrice().contains(".") ? couponPrice : couponPrice + ".00";
            mBinding.tvAfterCoupon.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvAfterCoupon.setVisibility(View.GONE);
            price = commodity.getPrice().contains(".") ? commodity.getPrice() : commodity.getPrice() + ".00";
        }
        SpannableString span = new SpannableString(context.getString(R.string.rmb_symbol_format, price));
        span.setSpan(new AbsoluteSizeSpan(UIUtil.dip2px(context, 16d)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvPrice.setText(span);
        // A null or empty old price clears the text instead of formatting the symbol alone.
        if (commodity.getOldprice() == null || commodity.getOldprice().equals("")) {
            mBinding.tvOldPrice.setText("");
        } else {
            mBinding.tvOldPrice.setText(getContext().getResources().getString(R.string.rmb_symbol_format, commodity.getOldprice()));
        }
        mBinding.tvSelected.setText("已选：" + commodity.getName());
        mBinding.tvInfo.setText(commodity.getIntro());

        String commodityZk = commodity.getCommodityZk();
        if (commodityZk == null || "".equals(commodityZk)) {
            mBinding.tvDiscount.setVisibility(View.GONE);
        } else {
            mBinding.tvDiscount.setVisibility(View.VISIBLE);
            // Discounts always show a leading minus: "5" becomes "-5", while "-5" is kept.
            if (commodityZk.contains("-")) {
                mBinding.tvDiscount.setText(commodityZk);
            } else {
                mBinding.tvDiscount.setText("-" + commodityZk);
            }
        }
        // Assigned before the status checks below, which read it.
        mCurrentCommodity = commodity;

        // Status 1 with store status other than 1 shows a disabled sold-out confirm button, and
        // any status other than 1 shows a disabled delisted one; status 1 with store status 1
        // leaves the button to the caller.
        if (mCurrentCommodity.getStatus() == 1) {
            if (mCurrentCommodity.getStoreStatus() != 1) {
                mBinding.tvConfirm.setVisibility(View.VISIBLE);//确认
                mBinding.tvConfirm.setEnabled(false);
                mBinding.tvConfirm.setText("已售罄");
                mBinding.tvConfirm.setBackgroundResource(R.drawable.btn_store_round_gray);
            }
        } else {
            mBinding.tvConfirm.setVisibility(View.VISIBLE);//确认
            mBinding.tvConfirm.setEnabled(false);
            mBinding.tvConfirm.setText("已下架");
            mBinding.tvConfirm.setBackgroundResource(R.drawable.btn_store_round_gray);
        }
    }

    private void initOptions(GameProduct product) {
        // Removes every row, including earlier platform and type rows, before building the
        // platform row.
        mBinding.llOptions.removeAllViews();

        // Attached to llOptions on inflate, so it becomes the first row.
        ItemGameDetailSelectGoodsBinding binding = ItemGameDetailSelectGoodsBinding.inflate(getLayoutInflater(), mBinding.llOptions, true);
        binding.tvTitle.setText("平台");

        if (product != null && product.getPlat() != null) {
            for (Map.Entry<String, List<GameCommodity>> entry : product.getPlat().entrySet()) {
                // Platforms with a null list or a null or empty key get no option.
                if (entry.getValue() == null || entry.getKey() == null || entry.getKey().isEmpty()) {
                    continue;
                }

                boolean containsThisRecommendation = false;
                for (GameCommodity gameCommodity : entry.getValue()) {
                    if (TextUtils.equals(mPreSelectedCommodityId, gameCommodity.getCommodityid())) {
                        containsThisRecommendation = true;
                    }
                }
                // When no shown platform has the preselected id, the id is cleared for every
                // platform and for the posted option clicks, so setPreSelectedCommodity must be
                // called before setProduct.
                if (!containsThisRecommendation && !anyPlatformContains(product, mPreSelectedCommodityId)) {
                    mPreSelectedCommodityId = null;
                }

                // A platform click marks it selected and rebuilds the type row through
                // selectPlatform, which returns early when that platform is already current.
                TextView plat = inflateOption(binding.lwlSelection, entry.getKey(), v -> {

                    setOptionSelected(binding.lwlSelection, v);
                    selectPlatform(entry.getKey(), entry.getValue());
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });

                // With no preselected id, every platform with at least one commodity gets a posted
                // click, and since posted clicks run in order the last such platform ends
                // selected; with an id, only the platform holding it is clicked. Empty lists get
                // no click.
                for (GameCommodity gameCommodity : entry.getValue()) {
                    if (mPreSelectedCommodityId == null) {
                        plat.post(plat::callOnClick);
                        break;
                    } else if (TextUtils.equals(mPreSelectedCommodityId, gameCommodity.getCommodityid())) {
                        plat.post(plat::callOnClick);
                        break;
                    }
                }
            }
        }

        mQuantity = 1;
    }

    /**
     * Uses the same skip rules as initOptions, so only platforms that get an option count;
     * TextUtils.equals makes a null id match a commodity whose id is null.
     */
    private boolean anyPlatformContains(GameProduct product, String commodityId) {
        for (Map.Entry<String, List<GameCommodity>> entry : product.getPlat().entrySet()) {
            if (entry.getValue() == null || entry.getKey() == null || entry.getKey().isEmpty()) {
                continue;
            }
            for (GameCommodity gameCommodity : entry.getValue()) {
                if (TextUtils.equals(commodityId, gameCommodity.getCommodityid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化优惠券列表
     */
    private void initCoupons(){
        // A new adapter is made on each call, once per setProduct, replacing any coupon list and
        // click handler from before.
        couponAdapter = new CouponAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滚动
                return false;
            }
        };
        // Added only once because this method runs for every product; without the check each call
        // would stack another 13dp gap.
        if (mBinding.rvCouponList.getItemDecorationCount() == 0){
            mBinding.rvCouponList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 13d);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every item but the last gets a 13dp bottom gap: with three items, positions
                    // 0 and 1 get it and position 2 does not. Position -1 means the view has no
                    // layout position.
                    int itemCount = state.getItemCount() - 1;//最后一个Item不设置间距
                    int childAdapterPosition = parent.getChildLayoutPosition(view);
                    if (childAdapterPosition == -1) {
                        return;
                    }
                    if (childAdapterPosition != itemCount) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        // Taps in the adapter route back to changeSelect and clearSelect, which rewrite the
        // selection flags and couponid.
        couponAdapter.setClickViewHolder(new CouponAdapter.ClickViewHolder() {
            @Override
            public void clickGetCoupon(GameCoupon item, int i) {
                changeSelect(i);
            }

            @Override
            public void clearSelet(int i) {
                clearSelect(i);
            }
        });
        mBinding.rvCouponList.setLayoutManager(linearLayoutManager);
        mBinding.rvCouponList.setAdapter(couponAdapter);
    }

    /**
     * 修改选中优惠券状态
     */
    public void changeSelect(int index){
        // Marks only index as selected and stores its id in couponid: with three coupons and index
        // 1 the flags become false, true, false. An index outside the list unselects all and
        // leaves couponid unchanged. The new list holds the same GameCoupon objects.
        List<GameCoupon> list = new ArrayList<>();
        if (gameCoupons != null){
            for (int i = 0; i < gameCoupons.size(); i++) {
                GameCoupon gameCoupon = gameCoupons.get(i);
                if (index==i){
                    gameCoupon.setSelect(true);
                    couponid =gameCoupons.get(index).getId();
                }else{
                    gameCoupon.setSelect(false);
                }
                list.add(gameCoupon);
            }
        }
        couponAdapter.setCouponList(list);
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * 清空选择优惠券
     */
    public void clearSelect(int index){
        // Unselects every coupon and empties couponid whatever the index.
        List<GameCoupon> list = new ArrayList<>();
        if (gameCoupons != null){
            for (int i = 0; i < gameCoupons.size(); i++) {
                GameCoupon gameCoupon = gameCoupons.get(i);
                gameCoupon.setSelect(false);
                list.add(gameCoupon);
            }
        }
        couponid = "";
        couponAdapter.setCouponList(list);
        couponAdapter.notifyDataSetChanged();
    }

    private void selectPlatform(String plat, List<GameCommodity> list) {
        if (list == null) {
            return;
        }

        // Re-clicking the current platform keeps its type row and the current selection.
        if (TextUtils.equals(mCurrentPlat, plat)) {
            // 禁止重复创建布局
            return;
        }
        mCurrentPlat = plat;

        // 移除平台兼容类型
        for (int i = 0; i < mBinding.llOptions.getChildCount(); ) {
            // The index advances only when nothing was removed, since removeViewAt shifts later
            // children down.
            if (mBinding.llOptions.getChildAt(i).getTag() == mPlatformTag) {
                mBinding.llOptions.removeViewAt(i);
            } else {
                i++;
            }
        }

        // The new row is appended after the rows still present, then tagged so the next platform
        // switch removes it.
        ItemGameDetailSelectGoodsBinding binding = ItemGameDetailSelectGoodsBinding.inflate(getLayoutInflater(), mBinding.llOptions, true);
        binding.getRoot().setTag(mPlatformTag);

        for (GameCommodity commodity : list) {

            // Set inside the loop, so an empty list leaves the row's title unset.
            binding.tvTitle.setText("商品类型");

            // Each type option's click makes its row current, clears the other rows, updates the
            // header through selectCommodity and then sets the bottom buttons.
            TextView op = inflateOption(binding.lwlSelection, commodity.getVersionName(), v -> {
                // 切换当前布局
                currentLayout = binding.lwlSelection;
                clearOtherSelect(commodity.getType());
                setOptionSelected(binding.lwlSelection, v);

                // 更新商品选项
                selectCommodity(commodity);
                // The request goes out before the lookup below, which uses whatever
                // currentCouponData holds at that moment.
                if (mReqCallBack != null) {
                    mReqCallBack.reqCoupon(commodity.getCommodityid());
                }
                // 是否展示立即购买
                if (commodity.getType().equals("9")) {
                    mBinding.llBottom.setVisibility(View.GONE);
                    mBinding.tvConfirm.setVisibility(View.GONE);
                } else {
                    if (currentCouponData!=null && currentCouponData != null) {
                        // Any exception in the lookup, such as a null coupon map, is swallowed,
                        // leaving the coupon section as it was.
                        try {
                            Map<String, List<GameCoupon>> map = currentCouponData.getCoupon();
                            for (Map.Entry<String, List<GameCoupon>> entry : map.entrySet()) {
                                String key = entry.getKey();
                                List<GameCoupon> value = entry.getValue();
                                // Same matching as setCouponData: only the entry keyed by this
                                // commodity's id changes the coupon list and section.
                                if (mCurrentCommodity.getCommodityid().equals(key)){
                                    if (value!=null && value.size()>0){
                                        gameCoupons = value;
                                        mBinding.llCoupon.setVisibility(View.VISIBLE);
                                        couponAdapter.setCouponList(value);
                                        couponAdapter.notifyDataSetChanged();
                                    }else{
                                        gameCoupons = new ArrayList<>();
                                        mBinding.llCoupon.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Final button state: status 1 with store status 1 shows the buy-now bar;
                    // status 1 otherwise, or status 0, shows confirm; any other status shows the
                    // buy-now bar. This overrides what setOptionSelected set earlier in the same
                    // click.
                    if (mCurrentCommodity.getStatus() == 1) {
                        if (mCurrentCommodity.getStoreStatus() == 1) {
                            mBinding.tvConfirm.setVisibility(View.GONE);//确认
                            mBinding.llBottom.setVisibility(View.VISIBLE);//立即购买
                        } else {
                            mBinding.tvConfirm.setVisibility(View.VISIBLE);//确认
                            mBinding.llBottom.setVisibility(View.GONE);//立即购买
                        }
                    } else if (mCurrentCommodity.getStatus() == 0) {
                        mBinding.tvConfirm.setVisibility(View.VISIBLE);//确认
                        mBinding.llBottom.setVisibility(View.GONE);//立即购买
                    }
                    else {
                        mBinding.tvConfirm.setVisibility(View.GONE);//确认
                        mBinding.llBottom.setVisibility(View.VISIBLE);//立即购买
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            // With a matching id only that type is clicked; with no id every type is clicked in
            // order, so the last one ends selected. The clicks are posted, so they run after the
            // resets below.
            if (TextUtils.equals(commodity.getCommodityid(), mPreSelectedCommodityId)) {
                op.post(op::callOnClick);
            } else if (mPreSelectedCommodityId == null) {
                op.post(op::callOnClick);
            }
        }

        if (mC2cBinding != null) {
            // 把C2C模块重新放到末尾
            ConstraintLayout c2cLayoutRoot = mC2cBinding.getRoot();
            mBinding.llOptions.removeView(c2cLayoutRoot);
            mBinding.llOptions.addView(c2cLayoutRoot);
        }

        // These resets run before the posted clicks, so a posted type click sets the header and
        // mCurrentCommodity again afterwards.
        mBinding.tvConfirm.setText("确认");
        mBinding.tvSelected.setText(null);
        mBinding.tvInfo.setText(null);

        mCurrentCommodity = null;
    }


    /**
     * Receives the platform key, the selected commodity and the quantity from the buy-now button.
     */
    public interface OnConfirmCallback {

        boolean onConfirm(String plat, GameCommodity commodity, int quantity);
    }

    /**
     * 立即购买回调：平台、所选商品和数量原样交给 onClickBuy。
     */
    public interface OnClickBuyListener extends OnConfirmCallback {

        /**
         * With this class's quantity, count is 1 when called from the buy-now button.
         */
        boolean onClickBuy(String tag, GameCommodity select, int count);

        @Override
        default boolean onConfirm(String plat, GameCommodity commodity, int quantity) {
            return onClickBuy(plat, commodity, quantity);
        }
    }

    /**
     * Inflates one option attached to container and returns its root TextView so callers can post
     * a click on it.
     */
    private TextView inflateOption(ViewGroup container, String text, View.OnClickListener listener) {
        ItemGameDetailSelectGoodsOptionBinding binding = ItemGameDetailSelectGoodsOptionBinding.inflate(getLayoutInflater(), container, true);
        binding.getRoot().setText(text);
        binding.getRoot().setOnClickListener(listener);
        return binding.getRoot();
    }

    /**
     * Deselects every enabled child other than v, then selects v; disabled children keep their
     * state. For each child it deselects, it also sets the bottom buttons from mCurrentCommodity,
     * showing the buy-now bar when none is selected. A row whose only enabled child is v changes
     * no buttons.
     */
    private void setOptionSelected(ViewGroup container, View v) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            TextView gameLabel = (TextView) child;
            if (!child.isEnabled() || child == v) {
                continue;
            }

            child.setSelected(false);
            if (mCurrentCommodity != null) {
                if (mCurrentCommodity.getStatus() == 1) {
                    if (mCurrentCommodity.getStoreStatus() == 1) {
                        mBinding.tvConfirm.setVisibility(View.VISIBLE);//确认
                        mBinding.llBottom.setVisibility(View.GONE);//立即购买
                    } else {
                        mBinding.tvConfirm.setVisibility(View.GONE);//确认
                        mBinding.llBottom.setVisibility(View.VISIBLE);//立即购买
                    }
                } else if (mCurrentCommodity.getStatus() == 0) {
                    mBinding.tvConfirm.setVisibility(View.GONE);//确认
                    mBinding.llBottom.setVisibility(View.VISIBLE);//立即购买
                }
                else {
                    mBinding.tvConfirm.setVisibility(View.GONE);//确认
                    mBinding.llBottom.setVisibility(View.VISIBLE);//立即购买
                }
            }else{
                mBinding.llBottom.setVisibility(View.VISIBLE);//立即购买
            }
        }
        v.setSelected(true);
    }

    /**
     * Unlike setOptionSelected, this also clears disabled children.
     */
    private void setOptionUnSelected(ViewGroup container) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            child.setSelected(false);
        }
    }

    // 清空其他选项
    private void clearOtherSelect(String type) {
        // Walks each ConstraintLayout row; a TextView reading "平台" stops that row's scan, so later
        // children of the platform row are left alone. In other rows it unselects each
        // LineWrapLayout other than currentLayout and hides RelativeLayout and ConstraintLayout
        // children.
        int childCount = mBinding.llOptions.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mBinding.llOptions.getChildAt(i);
            if (view instanceof ConstraintLayout) {

                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                int childCount1 = constraintLayout.getChildCount();
                for (int j = 0; j < childCount1; j++) {
                    View view1 = constraintLayout.getChildAt(j);
                    if (view1 instanceof TextView && ((TextView) view1).getText().toString().equals("平台")) {
                        break;
                    } else {
                        if (view1 instanceof LineWrapLayout) {
                            LineWrapLayout lineWrapLayout = (LineWrapLayout) view1;
                            if (currentLayout != lineWrapLayout) {
                                setOptionUnSelected(lineWrapLayout);
                            }
                        }
                        if (view1 instanceof RelativeLayout) {
                            RelativeLayout relativeLayout = (RelativeLayout) view1;
                            relativeLayout.setVisibility(View.GONE);
                        }
                        if (view1 instanceof ConstraintLayout) {
                            ConstraintLayout constraintLayout1 = (ConstraintLayout) view1;
                            constraintLayout1.setVisibility(View.GONE);
                        }
                    }

                }
            }
        }
    }

    private String appendInfo(String[] info) {
        StringBuilder sb = new StringBuilder();
        for (String s : info) {
            sb.append(s.replace("\\n", "")).append('\n');
        }
        return sb.toString();
    }


    /**
     * Invoked on each commodity click with that commodity's id, just before the click handler
     * looks up currentCouponData under the same id.
     */
    public interface OnRequestCallBack {
        void reqCoupon(String couponId);
    }


}
