package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renlaria.fragmentation.SupportFragment;
import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import net.miberen.catrepair.adapter.NewXSFileRecAdapter;
import net.miberen.catrepair.adapter.NewXsImageAdapter;
import net.miberen.catrepair.adapter.RecommentListAdapter;
import net.miberen.catrepair.adapter.XSInnearCommentByAdapter;
import net.miberen.catrepair.data.ImageData;
import net.miberen.catrepair.data.RecommentListData;
import net.miberen.catrepair.data.RewardPointsData;
import net.miberen.catrepair.data.XSBaseData;
import net.miberen.catrepair.data.XSCommentData;
import net.miberen.catrepair.data.XSFocusDataDTO;
import net.miberen.catrepair.data.XSTjyx;
import net.miberen.catrepair.data.XSVideo;
import net.miberen.catrepair.data.grade.GradeResultData;
import net.miberen.catrepair.data.modified.ModifiedData;
import net.miberen.catrepair.data.steaminfo.SteamGameTimeData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.XsfragmentBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.ImageVideoAllActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_xs_tag_white;
import net.miberen.catrepair.view.LinearTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class XsFragment extends SupportFragment {
    XsfragmentBinding binding;

    private String gameId;

    private RewardPointsData rewardData;
    private ByRecyclerView commentHotRecycler;
    private XSInnearCommentByAdapter mAdapter;
    private XSFocusDataDTO xsFocusDataDTO;
    private String order = "1";

    /**
     * Maps each recommended game to an item with its name and image; the third field is always
     * empty.
     */
    private List<NewXSFileRecAdapter.Item> buildAdData(int position) {
        List<NewXSFileRecAdapter.Item> datamodels=new ArrayList<>();

        int ilength=gameBaseData.getData().getTjyxes().size();
        for(int i=0;i<ilength;i++)
        {
            XSTjyx xsTjyx=gameBaseData.getData().getTjyxes().get(i);
            NewXSFileRecAdapter.Item item=new NewXSFileRecAdapter.Item(xsTjyx.getName(),xsTjyx.getImg(),"");
            datamodels.add(item);

        }
        return datamodels;
    }

    /**
     * Rebuilds imageArray with all pictures first, then all videos, so an index into it matches
     * the order shown in the strip. If the picture list is null, it returns before clearing, so
     * the previous entries stay.
     */
    private void loadimgdata(){
        if(gameBaseData.getData().getPicList()==null)return;
        imageArray.clear();
        for(int i=0;i<gameBaseData.getData().getPicList().size();i++)
        {
            ImageData imageData=new ImageData();
            imageData.ImageUrl=gameBaseData.getData().getPicList().get(i).getImg();
            imageArray.add(imageData);
        }
        for(int j=0;j<gameBaseData.getData().getVideoList().size();j++)
        {
            ImageData imageData=new ImageData();
            XSVideo video=gameBaseData.getData().getVideoList().get(j);
            // The preview image comes from the video's pic. An entry with a pic but no vid stays a
            // plain image with no video fields set.
            if(video.getPic()!=null)imageData.ImageUrl=video.getPic();
            if(video.getVid()!=null){
                imageData.isVideo=true;
                imageData.videotype=1;
                imageData.videoAddress=video.getVid();
            }
            imageData.videotime=video.getAddtime();
            imageData.videodesc=video.getTitle();
            imageArray.add(imageData);
        }
    }
    private int s_page=1;
    public ArrayList<Integer> vImgs=new ArrayList<>();

    private void initImageAdapter(){
        // Builds the image strip only once. Later calls keep the existing adapter and only the
        // data is replaced through loadData.
        if(imageAdapter==null){
            imageAdapter = new NewXsImageAdapter(getContext());

            imageAdapter.setHasStableIds(true);

            binding.recyclerGameImage.horizontalLayoutManager(getContext()).setAdapter(imageAdapter);

            binding.recyclerGameImage.setHasFixedSize(true);
            binding.recyclerGameImage.setNestedScrollingEnabled(false);

            binding.recyclerGameImage.addItemDecoration(new RecyclerView.ItemDecoration() {

                private final int space= UIUtil.dip2px(getContext(),12);
                private final int spaceStart= UIUtil.dip2px(getContext(),15);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                    // Only the first item gets the 15dp leading gap. Every item, the last
                    // included, gets a 12dp gap on its right.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = spaceStart;
                    }
                    outRect.right = space;

                }
            });

            imageAdapter.setRecItemClick(new RecyclerItemCallback<NewXsImageAdapter.Item, NewXsImageAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, NewXsImageAdapter.Item model, int tag, NewXsImageAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                    // Marks the tapped item as chosen and rebuilds page 1 so the highlight shows.
                    // It then opens the full viewer with the same selection.
                    if( tag==1){
                        curPageChoose=position;
                        SetImageChoose();
                        loadData(1);
                        jumpImageShow();
                    }

                }
            });

        }
    }

    public void jumpImageShow(){
        Intent intent=new Intent(getContext(),ImageVideoAllActivity.class);
        // The whole list, including the isChoosed flags, is passed as JSON. The viewer gets the
        // same order and selection as the strip.
        intent.putExtra("imageData",new Gson().toJson(imageArray));
        startActivity(intent);
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","更多图片和视频");
    }

    private XSBaseData gameBaseData;

    private NewXsImageAdapter imageAdapter=null;
    private int curPageChoose=0;
    private ArrayList<ImageData> imageArray = new ArrayList<>();
    /**
     * Clears every flag except the one at curPageChoose. If the index is outside the list, no item
     * is marked.
     */
    private void SetImageChoose(){
        for(int i=0;i<imageArray.size();i++)
        {
            if(i==curPageChoose)imageArray.get(i).isChoosed=true;
            else imageArray.get(i).isChoosed=false;
        }
    }

    private void loadData(int page) {
        // The rebuild runs 30ms later on the recycler's queue, not at once.
        binding.recyclerGameImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<NewXsImageAdapter.Item> data = buildData(page);
                // A page above 1 appends. Page 1 or lower replaces the adapter's data.
                if (page> 1) {
                    imageAdapter.addData(data);
                } else {
                    imageAdapter.setData(data);
                }

                binding.recyclerGameImage.setPage(page, 100);
                // The label shows the count, for example "全部（5）" for five items. The click
                // listener is attached only when the list is not empty.
                if(data.size()==0){
                    binding.tvImageNum.setText("全部");
                }else{
                    binding.tvImageNum.setText("全部（"+data.size()+"）");

                    binding.tvImageNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            jumpImageShow();
                            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }

            }
        }, 30);
    }

    private List<NewXsImageAdapter.Item> buildData(int position) {
        List<NewXsImageAdapter.Item> datamodels = new ArrayList<>();
        for (int i = 0; i < imageArray.size(); i++) {
            ImageData imageData=imageArray.get(i);
            NewXsImageAdapter.Item item = new NewXsImageAdapter.Item(imageData.ImageUrl, imageData.isVideo,imageData.isChoosed);
            datamodels.add(item);
        }
        return datamodels;
    }


    private ModifiedData modifiedData;
    private ArrayList<String> vmytags=new ArrayList<>();
    /**
     * Tags arrive as one comma-separated string, e.g. "a,b" gives two tags. Java's split drops
     * trailing empties, so "a,b," still gives two, while "a,,b" gives three with an empty middle
     * tag.
     */
    private void initTagData(String tags){
        if(tags==null || tags.isEmpty())return;
        String[] arrays=tags.split(",");
        for(int i=0;i<arrays.length;i++)
        {
            // vmytags is only appended to, so a second call adds to the tags already there.
            vmytags.add(arrays[i]);
        }
        //initDatas方法是初始化数据
        HorizontalScrollViewAdapter_xs_tag_white adapterxstag = new HorizontalScrollViewAdapter_xs_tag_white(getContext(), vmytags);
        binding.myviewTag.initDatas(adapterxstag);
        if(arrays!=null && arrays.length!=0){
            for (String tagText:
                    arrays) {
                LinearTextView tv=new LinearTextView(getActivity());
                tv.setType(1);
                tv.setData(tagText);
                binding.lwlTaglist.addView(tv);
            }
        }
    }

    public boolean isfind(int imgid){
        for(int i=0;i<vImgs.size();i++)
        {
            // get(i) unboxes the Integer, so this compares values, not object identity.
            if(vImgs.get(i)==imgid){
                return true;
            }
        }
        return false;
    }

    private void readXSBasedata(){
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByXS(3, gameId);
        thread.start();
    }

    private void readSteamTime(){
        // The request is sent only for a user with a non-empty token. Otherwise the online-time
        // text is left unchanged.
        if(DataHelper.getInstance().getUserinfo()!=null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            NetThread thread = new NetThread(myHandler);
            thread.SetParamBySteamTime(48, gameId, DataHelper.getInstance().getUserinfo().getToken());
            thread.start();
        }
    }

    private void praseSteamTimeJson(String json){
        if(json==null || json.isEmpty())return;
        try {
            SteamGameTimeData data = new Gson().fromJson(json, SteamGameTimeData.class);
            if (data != null && data.getCode() == 200) {
                if(data.getData()==null || data.getData().isEmpty()){
                    binding.textOnline.setText("暂无数据");
                }else {
                    // A server value of "0.00" counts as no data. Any other value gets an hour
                    // suffix, so "12.5" shows as "12.5h". Parse errors are swallowed and leave the
                    // text as it was.
                    if (data.getData() == null || "0.00".equals(data.getData())) binding.textOnline.setText("暂无数据");
                    else binding.textOnline.setText(data.getData()+"h");
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * getUserinfo() is dereferenced directly, so callers must make sure a user is logged in.
     */
    private void readXSFocusdata(){
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByXSFocus(19, DataHelper.getInstance().getUserinfo().getToken(),gameId);
        thread.start();
    }

    /**
     * Requests the current s_page using the current order value.
     */
    private void readXSCommentdata(){
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByXSComment(5, gameId,order,"1",s_page);
        thread.start();
    }

    private void getModdetaiMsg(String mid){
        NetThread thread = new NetThread(myHandler);
        thread.SetModMsg(106, mid);
        thread.start();
    }

    private void getXSBaseData(String json){
        if(json.isEmpty())return;
        try {
            JSONObject jsonObject=new JSONObject(json);
            // A non-200 code stops here, before the full Gson parse.
            if(jsonObject.getInt("code")!=200)return;

            if(json==null || "".equals(json))return;
            gameBaseData=new Gson().fromJson(json,XSBaseData.class);
            if(gameBaseData!=null){
                if(gameBaseData.getCode()==200){
                    updatebaseViews();
                }
            }
        } catch (JSONException e) {
        }
    }
    private int totalPage =0;
    private void getXSCommenetData(String json){
        if(json.isEmpty())return;
        try {
            JSONObject jsonObject=new JSONObject(json);
            if(jsonObject.getInt("code")!=200)return;
            if(json==null || "".equals(json))return;

            XSCommentData xsCommentData=new Gson().fromJson(json,XSCommentData.class);

            if(xsCommentData!=null){
                if(xsCommentData.getCode()==200 ){
                    // totalPage is stored before the list is handed to the view.
                    totalPage = xsCommentData.getData().getTotalpage();
                    updateCommentview(xsCommentData.getData().getXsCommentInnerDataList());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getXSCommenetMoreData(String json){
        if(json.isEmpty())return;
        try {
            JSONObject jsonObject=new JSONObject(json);
            if(jsonObject.getInt("code")!=200)return;

            if(json==null || "".equals(json))return;
            XSCommentData xsCommentData=new Gson().fromJson(json,XSCommentData.class);

            if(xsCommentData!=null){
                xsCommentData.getCode();
            }
        } catch (JSONException e) {
        }
    }
    private int rewardPos=0;
    /**
     * On success, the tipped comment's count is raised locally by one instead of being fetched
     * again. A non-numeric count parses as 0, so "abc" becomes "1".
     */
    private void getRewardPointJson(String json){
        try{
            JSONObject object=new JSONObject(json);
            String msg="";
            if(object.getInt("code")==200){
                msg=object.getString("data");
                // rewardPos may point past the current list if it changed since the tip was sent.
                // Such a position is skipped.
                if(rewardPos<mAdapter.getItemCount()){
                    try{
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("present","打赏成功",rewardData.getPoint());
                        int score= NumberParseUtil.parseInt(mAdapter.getData().get(rewardPos).getDashang(),0);
                        mAdapter.getData().get(rewardPos).setDashang((score+1)+"");
                        mAdapter.notifyItemChanged(rewardPos);
                    }catch (Exception ignored){
                    }
                }
            }else {
                msg=object.getString("msg");
            }
            showTostView(msg);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private int currentPoint=0;

    private void getAllPoint(){
        if(DataHelper.getInstance().getUserinfo()==null ||DataHelper.getInstance().getUserinfo().getToken().isEmpty() )return;
        NetThread thread = new NetThread(myHandler);
        thread.SetParamGradeBaseMsg(88,DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * currentPoint changes only on code 200 with baseinfo present. Otherwise it keeps its last
     * value.
     */
    private void praseUserPointJson(String json){
        if(json==null || "".equals(json))return;

        try {
            GradeResultData gradeResultData=new Gson().fromJson(json,GradeResultData.class);
            if(gradeResultData!=null && gradeResultData.getData()!=null&& gradeResultData.getCode()==200){
                if(gradeResultData.getData().getBaseinfo()!=null){
                    currentPoint=gradeResultData.getData().getBaseinfo().getCoins();
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void getJson(String json) {
        // An empty response counts as a failed load-more.
        if(json==null || "".equals(json)){
            if(commentHotRecycler!=null){
                commentHotRecycler.loadMoreFail();
            }
            return ;
        }
        if(!GsonCodeUtil.getInstance().isJSONValid(json))return;
        RecommentListData recommentListData=new Gson().fromJson(json,RecommentListData.class);

        if(recommentListData!=null && recommentListData.getData()!=null ){
            if(recommentListData.getCode()==200 ){
                // Later pages are appended and end the load-more state. Page 1 replaces the list.
                if(s_page>1){
                    adapter.addData(recommentListData.getData().getThreadList());
                    adapter.setTopicDTOList(recommentListData.getData().getTopic());
                    if(commentHotRecycler!=null){
                        commentHotRecycler.loadMoreComplete();
                    }
                }else{
                    adapter.setNewData(recommentListData.getData().getThreadList());
                    adapter.setTopicDTOList(recommentListData.getData().getTopic());
                }
            }else {
                // Steps s_page back so a retry asks for the same page again. For example, a failed
                // page 3 resets s_page to 2.
                if(s_page>1){
                    s_page-=1;
                }
                if(commentHotRecycler!=null){
                    commentHotRecycler.loadMoreFail();
                }
            }
        }
    }
    private RecommentListAdapter adapter;
    private void getXSFocusData(String json){
        if(json.isEmpty())return;
        try {
            JSONObject jsonObject=new JSONObject(json);
            if(jsonObject.getInt("code")!=200)return;

            if(json==null || "".equals(json))return;
            xsFocusDataDTO=new Gson().fromJson(json,XSFocusDataDTO.class);
            if(xsFocusDataDTO!=null){
                if(xsFocusDataDTO.getCode()==200){
                    updateFocusview();
                }
            }
        } catch (JSONException e) {
        }
    }

    private void RetModMsg(String json){
        if(json==null || "".equals(json))return;

        if(!GsonCodeUtil.getInstance().isJSONValid(json))return;

        try{
            // The lenient parser accepts JSON that a default Gson would reject.
            Gson gson=new GsonBuilder().setLenient().create();
            modifiedData=gson.fromJson(json,ModifiedData.class);
            if(modifiedData!=null && modifiedData.getData()!=null){
                // This response is judged by status == 1, not by a 200 code.
                if(modifiedData.getStatus()==1){
                    initModData(modifiedData);
                }
            }
        }catch (Exception e){
            Log.e("msg","error"+e.getMessage());
        }
    }

    /**
     * Only the first mod entry is shown.
     */
    private void initModData(ModifiedData modifiedData){
        if(modifiedData.getData().getModlist().size()>0){
            String ver=modifiedData.getData().getModlist().get(0).getVersion();
            if(ver.contains("(")){
                // Keeps the text before the first "(", so "1.2(beta)" becomes "1.2". "(" alone
                // splits into an empty array, and that case is handled in the else branch.
                String[] vers=ver.split("\\(");
                if(vers.length>0){
                    ver=vers[0];
                }else{
                    ver="";
                }

            }

            binding.textRepairModifyValue.setText(modifiedData.getData().getModlist().get(0).getNum());
            binding.textRepairVerValue.setText(ver);
            binding.textRepairTimeValue.setText(UtilURL.getTimeStr(modifiedData.getData().getModlist().get(0).getUptime()));

        }
    }

    private void NetSendFocus(String title,String type,String imgurl){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(101, DataHelper.getInstance().getUserinfo().getToken(),title,type,imgurl,"");
        thread.start();
    }

    /**
     * On success, the focus data is read again so the view shows the server's state. The toast
     * shows data on success and msg otherwise.
     */
    private void RetSendFocusComment(String json){
        try{
            JSONObject object=new JSONObject(json);
            String msg="";
            if(object.getInt("code")==200){
                msg=object.getString("data");
                readXSFocusdata();
            }else {
                msg=object.getString("msg");
            }
            showTostView(msg);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void NetSendUPDATE(String title,String type,String uid,String imgurl){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(105, DataHelper.getInstance().getUserinfo().getToken(),title,type,uid,imgurl);
        thread.start();
    }

    private void RetSendUpdateComment(String json){
        try{
            JSONObject object=new JSONObject(json);
            String msg="";
            if(object.getInt("code")==200){
                msg=object.getString("data");
                readXSFocusdata();
            }else {
                msg=object.getString("msg");
            }
            showTostView(msg);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void NetSendCollect(String title,String type){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(102, DataHelper.getInstance().getUserinfo().getToken(),"1",title,type,"");
        thread.start();
    }
    private void RetSendHopeComment(String json){
        try{
            JSONObject object=new JSONObject(json);
            String msg="";
            if(object.getInt("code")==200){
                // On success, the user's info is refreshed before the focus data is read again.
                getMyInfo();
                msg=object.getString("data");

                readXSFocusdata();
            }else {
                msg=object.getString("msg");
            }
            showTostView(msg);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
