package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.XS_ImageVideo_Item_Adapter;
import net.miberen.catrepair.data.ImageData;
import net.miberen.catrepair.databinding.FragmentXsVideoshowBinding;
import net.miberen.catrepair.ui.activity.ImageVideoAllActivity;

/**
 * Video page of ImageVideoAllActivity: the video entries of the JSON argument "imageArragy" in a
 * list, the chosen one (or the first) playing in the web view above it. Fullscreen video goes into
 * the activity's video_fullView.
 */
public class XSVideoShowFragment extends Fragment {
    private FragmentXsVideoshowBinding binding;
    private XS_ImageVideo_Item_Adapter adapter;
    /**
     * Only the video entries, in the order they were passed. List positions index this list.
     */
    private final List<ImageData> videoArray = new ArrayList<>();
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentXsVideoshowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoArray.clear();
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<ImageData> imageArray = new Gson().fromJson(bundle.getString("imageArragy"),
                    new TypeToken<List<ImageData>>() {
                    }.getType());
            if (imageArray != null) {
                for (ImageData imageData : imageArray) {
                    if (Boolean.TRUE.equals(imageData.isVideo)) {
                        videoArray.add(imageData);
                    }
                }
            }
        }
        initView();

        if (videoArray.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.videoBg.setVisibility(View.GONE);
            return;
        }
        binding.llEmpty.setVisibility(View.GONE);
        int choose = 0;
        for (int i = 0; i < videoArray.size(); i++) {
            if (Boolean.TRUE.equals(videoArray.get(i).isChoosed)) {
                choose = i;
                break;
            }
        }
        play(choose);
    }

    private void initView() {
        // Every video plays in the web view.
        binding.detailPlayer.setVisibility(View.GONE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                FrameLayout fullView = getActivity() == null ? null : getActivity().findViewById(R.id.video_fullView);
                if (customView != null || fullView == null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customViewCallback = callback;
                fullView.addView(view);
                fullView.setVisibility(View.VISIBLE);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (getActivity() instanceof ImageVideoAllActivity) {
                    ((ImageVideoAllActivity) getActivity()).hideBottomNavigation();
                }
            }

            @Override
            public void onHideCustomView() {
                if (customView == null || getActivity() == null) {
                    return;
                }
                FrameLayout fullView = getActivity().findViewById(R.id.video_fullView);
                fullView.removeView(customView);
                fullView.setVisibility(View.GONE);
                customView = null;
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (getActivity() instanceof ImageVideoAllActivity) {
                    ((ImageVideoAllActivity) getActivity()).showBottomNavigation();
                }
                customViewCallback.onCustomViewHidden();
            }
        });

        binding.rlvVideoList.verticalLayoutManager(getContext());
        adapter = new XS_ImageVideo_Item_Adapter(getContext());
        binding.rlvVideoList.setAdapter(adapter);
        adapter.setRecItemClick(new RecyclerItemCallback<XS_ImageVideo_Item_Adapter.Item, XS_ImageVideo_Item_Adapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, XS_ImageVideo_Item_Adapter.Item model, int tag, XS_ImageVideo_Item_Adapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                if (tag == XS_ImageVideo_Item_Adapter.TAG_VIDEOPLAY) {
                    play(position);
                }
            }
        });
    }

    /**
     * Marks the entry at position as the one playing, redraws the list and loads its address.
     */
    private void play(int position) {
        List<XS_ImageVideo_Item_Adapter.Item> items = new ArrayList<>();
        for (int i = 0; i < videoArray.size(); i++) {
            ImageData imageData = videoArray.get(i);
            imageData.isChoosed = i == position;
            items.add(new XS_ImageVideo_Item_Adapter.Item(imageData.ImageUrl, imageData.isChoosed, true,
                    imageData.videoAddress, imageData.videotype, imageData.videotime, imageData.videodesc));
        }
        adapter.setData(items);
        binding.videoBg.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(videoArray.get(position).videoAddress);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.webView.destroy();
        binding = null;
    }
}
