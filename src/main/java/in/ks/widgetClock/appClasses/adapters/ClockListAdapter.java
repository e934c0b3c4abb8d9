/*
 * Adapter that keeps its own copy of the widget list and renders each widget as a clock card.
 * setItems replaces the whole list and clear empties it, and both redraw every row. Each new
 * holder's DigitalClockNew is added to the shared TickSource once, when the holder is created.
 * onBindViewHolder only retargets the clock's zone and hour format, so the number of tick
 * listeners grows with the number of holders, not with the number of binds.
 */
package in.ks.widgetClock.appClasses.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.ks.widgetClock.appClasses.beansDb.BeanCity;
import in.ks.widgetClock.appClasses.beansDb.BeanWidget;
import in.ks.widgetClock.appClasses.widget.widget.TickSource;
import in.ks.widgetClock.databinding.ItemClockListBinding;
import in.ks.widgetClock.defaultClasses.utils.TimeFormatter;
import in.ks.widgetClock.defaultClasses.utils.TimeUtils;
import in.ks.worldclock.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One card per widget: its name (display name, else city), country, today's date and the time in
 * its city's zone, and how far that zone is from local time. Each card's clock ticks with the
 * TickSource. Every widget given must have a city.
 */
public class ClockListAdapter extends RecyclerView.Adapter<ClockListAdapter.ClockHolder> {

    private final Context context;
    private final TickSource tickSource;
    private final List<BeanWidget> items = new ArrayList<>();

    public ClockListAdapter(Context context, TickSource tickSource) {
        this.context = context;
        this.tickSource = tickSource;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<BeanWidget> widgets) {
        items.clear();
        // Copies the elements, so later changes to the caller's list reach the adapter only
        // through another setItems call.
        items.addAll(widgets);
        notifyDataSetChanged();
    }

    /**
     * Like "+5:30 h" for a zone five and a half hours ahead, "-3:00 h" for one three hours behind.
     */
    private static String formatTimeDiff(long millis) {
        // The division truncates leftover seconds toward zero, and abs keeps the sign out of the
        // parts. For example, -12600000 ms gives 210 minutes, 210 / 60 = 3 and 210 % 60 = 30, so
        // the text is "-3:30 h"; zero gives "+0:00 h".
        long minutes = Math.abs(millis / 60000);
        return String.format(Locale.US, "%s%d:%02d h", millis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }

    @Override
    public ClockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemClockListBinding binding = ItemClockListBinding.inflate(LayoutInflater.from(context), parent, false);
        // Added once per holder, and nothing in this adapter removes it.
        tickSource.addTickListener(binding.timeClock);
        return new ClockHolder(binding);
    }

    @Override
    public void onBindViewHolder(ClockHolder holder, int position) {
        BeanWidget widget = items.get(position);
        BeanCity city = widget.getBeanCity();
        // java.util.TimeZone returns GMT for an id it does not know, so a bad id shows GMT time
        // instead of failing.
        TimeZone timeZone = TimeZone.getTimeZone(city.getTimeZoneId());
        String name = widget.getDisplayNameKey();

        // A null or empty display name falls back to the city's name.
        holder.binding.cityText.setText(TextUtils.isEmpty(name) ? city.getCity() : name);
        holder.binding.areaText.setText(city.getCountry());
        holder.binding.dateText.setText(TimeUtils.getInstance()
                .formatDate(Calendar.getInstance(timeZone), context.getString(R.string.default_date_format)));
        holder.binding.timeDiffText.setText(formatTimeDiff(TimeFormatter.getInstance().getTimeDiff(timeZone)));
        // setClock redraws immediately, so a recycled card shows the new zone before the next tick
        // arrives.
        holder.binding.timeClock.setClock(timeZone, widget.getUse12HourFormatKey());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ClockHolder extends RecyclerView.ViewHolder {
        final ItemClockListBinding binding;

        ClockHolder(ItemClockListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
