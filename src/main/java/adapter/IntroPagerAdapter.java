/*
 * Supplies a ViewPager with onboarding pages. instantiateItem inflates item_intro for the item at
 * the position, fills its two text views and adds the view to the container. It returns the view
 * itself as the page key, so isViewFromObject matches by identity and destroyItem removes that
 * same view.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalledor.leveltool.ruler.R;

import java.util.List;

import model.IntroPageItem;

/**
 * One onboarding page view per item: its title and text.
 */
public class IntroPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<IntroPageItem> pages;

    public IntroPagerAdapter(Context context, List<IntroPageItem> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IntroPageItem page = pages.get(position);
        // attachToRoot is false so that the addView below attaches the view once, in one place.
        View view = LayoutInflater.from(context).inflate(R.layout.item_intro, container, false);
        TextView title = view.findViewById(R.id.tv_intro_title);
        TextView content = view.findViewById(R.id.tv_intro_content);
        title.setText(page.title);
        content.setText(page.content);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, which makes this cast hold.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
