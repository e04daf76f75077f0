/*
 * Shows a three-column grid of the non-video entries from a JSON list passed in under the argument
 * key "imageArragy", and opens a full-screen viewer when a cell is tapped. onViewCreated runs the
 * steps in a fixed order: parse into imageArray, filter out videos in place, build the grid, then
 * post the items to the adapter. The viewer receives a comma-joined URL string built from the same
 * filtered list, so a tapped position matches its entry in that string. Lifecycle and visibility
 * changes are also forwarded to FragmentTrackHelper.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.XSImageShowAdapter;
import net.miberen.catrepair.data.ImageData;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;

public class XSImageShowFragment extends Fragment {
    private XSImageShowAdapter adapter;
    private XRecyclerView rv_xs_showImage;
    private LinearLayout ll_empty;
    /**
     * Passed with page to setPage; page stays 1 in this class, so initData always takes the
     * setData branch.
     */
    private static final int pageSize = 100;
    private int page = 1;
    /**
     * Shared list: getImageData filters it in place, and buildAdData and mergeImage read it
     * afterwards, so all three see only non-video entries.
     */
    ArrayList<ImageData> imageArray;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String imageArray_str = bundle.getString("imageArragy");
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic List<ImageData> type, so Gson builds
            // ImageData elements.
            java.lang.reflect.Type type = new TypeToken<List<ImageData>>() {
            }.getType();
            imageArray = gson.fromJson(imageArray_str, type);
        }
        // Filtering must happen before initData builds the items, otherwise video entries would
        // show and grid positions would not match the URLs in mergeImage.
        getImageData();
        initView(view);
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater flat = LayoutInflater.from(getContext());
        return flat.inflate(R.layout.fragment_xs_imageshow, null);
    }

    private void initView(View v) {
        ll_empty = v.findViewById(R.id.ll_empty);
        rv_xs_showImage = v.findViewById(R.id.rv_xs_showImage);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rv_xs_showImage.setLayoutManager(layoutManager);
        adapter = new XSImageShowAdapter(getContext(), layoutManager);
        rv_xs_showImage.setAdapter(adapter);
        // 8 px on every side of each cell, so neighbouring cells sit 16 px apart and outer cells 8
        // px from the edge.
        rv_xs_showImage.addItemDecoration(new SpacesItemDecoration(8));
        adapter.setRecItemClick(new RecyclerItemCallback<XSImageShowAdapter.Item, XSImageShowAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, XSImageShowAdapter.Item model, int tag, XSImageShowAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only tag 1 from the adapter opens the viewer; other tags are ignored.
                if (tag == 1) {
                    String mergeImage = mergeImage();
                    Intent intent = new Intent(getContext(), ShowWebImageActivity.class);
                    intent.putExtra("image_urls", mergeImage);
                    intent.putExtra("position", position);
                    intent.putExtra("image_type", false);
                    getContext().startActivity(intent);
                }
            }
        });
    }


    /**
     * Copies the kept entries, then clears and refills the same list object so every holder of the
     * reference sees the result; for example [image, video, image] becomes [image, image].
     */
    public void getImageData() {
        int j = imageArray.size();
        ArrayList<ImageData> array = new ArrayList<>();
        for (int i = 0; i < j; i++) {
            if (!imageArray.get(i).isVideo) {
                ImageData bean = imageArray.get(i);
                array.add(bean);
            }
        }
        imageArray.clear();
        imageArray.addAll(array);
    }

    private void initData() {
        // Posted 30 ms later on the grid's queue and not run at once.
        rv_xs_showImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<XSImageShowAdapter.Item> list = buildAdData();
                // An empty list only shows ll_empty and leaves the adapter untouched.
                if (list.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    if (page > 1) {
                        adapter.addData(list);
                    } else {
                        adapter.setData(list);
                    }
                    rv_xs_showImage.setPage(page, pageSize);
                }
            }
        }, 30);
    }

    private List<XSImageShowAdapter.Item> buildAdData() {
        List<XSImageShowAdapter.Item> items = new ArrayList<>();
        int j = imageArray.size();
        for (int i = 0; i < j; i++) {
            ImageData imageData = imageArray.get(i);
            // Copies URL, chosen flag, video flag, video address and video type into the adapter's
            // item type, in that order.
            items.add(new XSImageShowAdapter.Item(imageData.ImageUrl, imageData.isChoosed, imageData.isVideo, imageData.videoAddress, imageData.videotype));
        }
        return items;
    }


    /**
     * Every URL is followed by a comma, the last one included, for example "a.jpg,b.jpg,"; a null
     * list gives an empty string.
     */
    public String mergeImage() {
        StringBuffer strb = new StringBuffer();
        if (imageArray != null) {
            int j = imageArray.size();
            for (int i = 0; i < j; i++) {
                strb.append(imageArray.get(i).ImageUrl + ",");
            }
        }
        return String.valueOf(strb);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //用于间隔控制
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        //上下左右间距
        private int space;

        //构造函数参数为间距
        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // The same spacing on all four sides gives cells even gaps in both directions.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide, pause, resume and visible-hint changes are all forwarded to FragmentTrackHelper,
        // so tracking follows the same transitions as the fragment.
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
