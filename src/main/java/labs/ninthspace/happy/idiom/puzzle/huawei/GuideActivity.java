/*
 * Runs a three-page swipeable guide. startActivity passes a gotoGame flag, and onCreate reads it
 * and builds the pager. initPagerViewer inflates three pages, links their arrows to neighbouring
 * pages and hands the list to MyPagerAdapter. Closing on the third page finishes the guide, first
 * opening HWSplashActivity when the flag was set.
 */
package labs.ninthspace.happy.idiom.puzzle.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

    private ViewPager pager;
    private View view1, view2, view3;
    private boolean gotoGame;

    public static void startActivity(Context context, boolean gotoGame) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("gotoGame", gotoGame);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);

        // Defaults to false when launched without the extra, so closing then only finishes the
        // guide.
        gotoGame = getIntent().getBooleanExtra("gotoGame", false);
        initPagerViewer();
    }

    private void initPagerViewer() {
        pager = findViewById(R.id.viewpage);
        LayoutInflater inflater = LayoutInflater.from(this);
        ArrayList<View> views = new ArrayList<View>();
        view1 = inflater.inflate(R.layout.guide_item, null);
        view2 = inflater.inflate(R.layout.guide_item2, null);
        view3 = inflater.inflate(R.layout.guide_item3, null);
        // Only the third page's close control is wired; the splash screen is started before finish
        // so it takes the guide's place.
        view3.findViewById(R.id.img_close).setOnClickListener(view -> {
            if(gotoGame) startActivity(new Intent(this, HWSplashActivity.class));
            finish();
        });

        // Arrow targets are fixed indices matching the add order below: page one links only right,
        // page three only left.
        view1.findViewById(R.id.v_right).setOnClickListener(view -> {
            pager.setCurrentItem(1, true);
        });

        view2.findViewById(R.id.v_left).setOnClickListener(view -> {
            pager.setCurrentItem(0, true);
        });

        view2.findViewById(R.id.v_right).setOnClickListener(view -> {
            pager.setCurrentItem(2, true);
        });

        view3.findViewById(R.id.v_left).setOnClickListener(view -> {
            pager.setCurrentItem(1, true);
        });

        views.add(view1);
        views.add(view2);
        views.add(view3);
        pager.setAdapter(new MyPagerAdapter(views));
        pager.setCurrentItem(0);
    }

    /**
     * Holds pre-built views. instantiateItem adds the view at a position and returns that same
     * view as the page key, which isViewFromObject matches by identity.
     */
    public static class MyPagerAdapter extends PagerAdapter {

        List<View> list;
        public MyPagerAdapter(ArrayList<View> views){
            list = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the stored view rather than the passed object; both are the same instance
            // here.
            container.removeView(list.get(position));
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
