/*
 * Screen that lists every stored BeanCity with its country, current UTC offset and zone name, and
 * returns the tapped one to the caller. onCreate binds the layout, and then setupViews reads all
 * cities from the App's box into a CityAdapter. Each row's click calls selectCity, which sets the
 * result and finishes. The list is read once, when the screen is built, and is not refreshed while
 * it is open.
 */
package in.ks.widgetClock.appClasses.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.ks.widgetClock.App;
import in.ks.widgetClock.appClasses.beansDb.BeanCity;
import in.ks.widgetClock.appClasses.widget.worldclock.TimeZoneHelper;
import in.ks.widgetClock.databinding.ActivitySelectTimezoneBinding;
import in.ks.widgetClock.databinding.TimeZoneItemBinding;
import in.ks.worldclock.R;

import org.joda.time.DateTimeZone;

import java.util.List;

/**
 * Lists the stored cities; the picked one is returned as the "BEAN_CITY" extra with RESULT_OK.
 */
public class SelectTimeZoneActivity extends BaseActivity {

    ActivitySelectTimezoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setupViews, which reads its included views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_timezone);
        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        setupBackButton(R.id.iv_back);
        setToolbarTitle(R.string.pref_timezone);

        RecyclerView recyclerView = binding.recyclerViewDefault.rvDefault;
        // Loads every stored city at once and hands the list to the adapter, which keeps that same
        // list.
        recyclerView.setAdapter(new CityAdapter(App.getInstance().getBox(BeanCity.class).getAll()));
        setupRecyclerView(recyclerView);
        setupFooter(binding.commonBannerAd.adView);
    }

    private void selectCity(BeanCity city) {
        // putExtra accepts BeanCity here, so the caller reads it back from the "BEAN_CITY" extra
        // of the result intent.
        setResult(RESULT_OK, new Intent().putExtra("BEAN_CITY", city));
        finish();
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        final TimeZoneItemBinding binding;

        CityHolder(TimeZoneItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class CityAdapter extends RecyclerView.Adapter<CityHolder> {
        private final List<BeanCity> cities;

        CityAdapter(List<BeanCity> cities) {
            this.cities = cities;
        }

        @Override
        public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView attaches the row itself.
            return new CityHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.time_zone_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CityHolder holder, int position) {
            BeanCity city = cities.get(position);
            // Joda's forID throws IllegalArgumentException for an unknown id, so every stored zone
            // id must be valid for the row to bind.
            DateTimeZone timeZone = DateTimeZone.forID(city.getTimeZoneId());
            holder.binding.cityText.setText(city.getCity());
            holder.binding.areaText.setText(city.getCountry());
            holder.binding.timeDiffText.setText(TimeZoneHelper.getOffsetText(timeZone));
            holder.binding.timezoneDescText.setText(TimeZoneHelper.getDescription(timeZone));
            // The lambda captures this row's city, so a recycled holder gets a fresh listener on
            // every bind.
            holder.itemView.setOnClickListener(v -> selectCity(city));
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }
}
