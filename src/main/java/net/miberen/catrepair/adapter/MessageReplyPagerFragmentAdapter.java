/*
 * Feeds a ViewPager two pages built once in the constructor: position 0 returns the
 * MessageReplyFragment and every other position returns the MessageReplyMyFragment.
 */
package net.miberen.catrepair.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.miberen.catrepair.ui.fragment.activityfragment.message.MessageReplyFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.message.MessageReplyMyFragment;

public class MessageReplyPagerFragmentAdapter extends FragmentPagerAdapter {
    private String[] mTitles; //导航栏数组
    private String mId;
    private MessageReplyFragment replyFragment;
    private MessageReplyMyFragment myFragment;

    /**
     * The titles varargs sets both the tab labels and the page count, so passing two titles gives
     * exactly one page for each fragment.
     */
    public MessageReplyPagerFragmentAdapter(FragmentManager fm, String... titles) {
        super(fm);
        mTitles = titles;  //导航栏数组
        replyFragment = MessageReplyFragment.newInstance();
        myFragment = MessageReplyMyFragment.newInstance();
    }

    @Override
    public Fragment getItem(int position) {  //创建ViewPager的Fragment
        if (position == 0) {
            if (replyFragment != null) {
                return replyFragment;
            }
        } else {
            if (myFragment != null) {
                return myFragment;
            }
        }
        // Reached only if a fragment field is null. Both fields are set in the constructor.
        return null;
    }


    @Override
    public int getCount() {
        return mTitles.length;  //返回导航栏数组长度
    }

    @Override
    public CharSequence getPageTitle(int position) { //返回导航栏文字
        return mTitles[position];
    }
}
