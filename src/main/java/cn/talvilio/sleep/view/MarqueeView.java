/*
 * A RecyclerView that scrolls itself continuously while attached to a window. Attaching sets the
 * running flag, builds a Handler and a background thread that posts a message every 200 ms, and
 * the Handler answers each message by scrolling 5 px on both axes. Detaching clears the flag and
 * the thread reference, which ends the loop. TopAdapter supplies an endless list of barrage rows
 * by wrapping positions over its data.
 */
package cn.talvilio.sleep.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.entity.BarrageEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MarqueeView extends RecyclerView {
    /**
     * Current scroll thread; each loop compares itself against this reference, so clearing or
     * replacing it ends the old thread.
     */
    public volatile Thread scrollThread = null;
    public Handler handler;
    public AtomicBoolean running = new AtomicBoolean(false);

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setupScrolling() {
        // The no-argument Handler binds to the calling thread's Looper; setupScrolling is called
        // from onAttachedToWindow on the UI thread, so scrollBy runs there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    scrollBy(5, 5);
                }
            }
        };
        if (scrollThread == null) {
            // Each thread keeps its own handler, and stops once a newer thread has replaced it, so a
            // detach and reattach within one tick leaves one thread scrolling.
            final Handler scrollHandler = handler;
            scrollThread = new Thread(){
                @Override
                public void run() {
                    // Both checks run only after each post, so a thread that is sleeping when
                    // stopScroll is called still posts one more message before it exits.
                    while(running.get() && scrollThread == this){
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message message = scrollHandler.obtainMessage();
                        message.what = 1;
                        message.sendToTarget();
                    }
                    // Clears the shared field only if no later setupScrolling has replaced it with
                    // a newer handler.
                    if (handler == scrollHandler) {
                        handler = null;
                    }
                }
            };
        }
    }

    public void stopScroll() {
        running.set(false);
        scrollThread = null;
    }

    /**
     * Reports Integer.MAX_VALUE items and wraps positions over the real list so scrolling never
     * reaches an end. tempCount is fixed at construction, and an empty list reports no items.
     */
    public static class TopAdapter extends RecyclerView.Adapter<TopAdapter.ItemViewHolder> {
        private List<BarrageEntity.BListBean> mItems;
        private LayoutInflater mInflater;
        private int tempCount;
        private Context mContext;


        public TopAdapter(List<BarrageEntity.BListBean> list, Context context) {
            mItems = list;
            tempCount = list.size();
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Position 7 over three items maps to item 7 % 3 = 1, so the rows repeat in order as
            // the view scrolls.
            holder.tv_content.setText("："+mItems.get(position%tempCount).getContent());
            try {
                // Any exception from starting the Glide load is logged and the row keeps the text
                // already set.
                Glide.with(mContext).load(mItems.get(position%tempCount).getAvatarUrl())
                        .into(holder.iv_avatar);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = mInflater.inflate(R.layout.item_marque_top, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return tempCount == 0 ? 0 : Integer.MAX_VALUE;
        }

        public static class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_content;
            public CircleImageView iv_avatar;

            public ItemViewHolder(View itemView) {
                super(itemView);
                tv_content = itemView.findViewById(R.id.tv_content);
                iv_avatar = itemView.findViewById(R.id.iv_avatar);
            }
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The flag must be true before the thread starts, or its loop condition fails at once and
        // it exits without scrolling.
        running.set(true);
        setupScrolling();
        scrollThread.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Ends the scroll loop; the handler field is cleared later by the exiting thread.
        stopScroll();
    }


}
