/*
 * Builds a static dashboard of five RecyclerView sections in onCreate: a horizontal banner strip,
 * three four-column grids (bill payments, travel, shopping) and a horizontal row of operator
 * cards. Each section goes through the same steps: find the view, attach a layout manager and a
 * DefaultItemAnimator, turn hard-coded drawable and label arrays into a model list, then attach an
 * adapter over that list. All data comes from the arrays in this class, and no click handling is
 * set here. The adapters get the application context and their lists, and the fields hold each
 * view, adapter and list for the activity's lifetime.
 */
package com.belnoto.pay;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.adapter.BannerAdapter;
import com.belnoto.pay.adapter.ComingSoonAdapter;
import com.belnoto.pay.adapter.RechargeAdapter;
import com.belnoto.pay.adapter.ShoppingAdapter;
import com.belnoto.pay.model.BannerModel;
import com.belnoto.pay.model.RechargeModel;

import java.util.ArrayList;

public class DemoActivity extends AppCompatActivity {
    RecyclerView bannerRv;
    FrameLayout frame;
    BannerAdapter bannerAdapter;
    ArrayList<BannerModel> bannerModels;
    /**
     * Three entries, so the banner strip shows three cards, all built from the same drawable.
     */
    Integer[] imgBanner = {
            R.drawable.banner_recharge,
            R.drawable.banner_recharge,
            R.drawable.banner_recharge,
    };
    private RecyclerView rechargeRv;
    private RechargeAdapter rechargeAdapter;
    private ArrayList<RechargeModel> rechargeModels;
    /**
     * Paired by index with txtMobile. The loop in onCreate runs to imgMobile.length and reads
     * txtMobile[i], so both arrays must hold the same count (eight here), or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    Integer[] imgMobile = {
            R.drawable.ic_mobile_recharge,
            R.drawable.ic_dth,
            R.drawable.ic_landline,
            R.drawable.ic_broadband,
            R.drawable.ic_electricity,
            R.drawable.ic_gas,
            R.drawable.ic_water,
            R.drawable.ic_insurance,
    };
    String[] txtMobile = {
            "Mobile",
            "DTH",
            "Landline",
            "Broadband",
            "Electricity",
            "Gas",
            "Water",
            "Insurance",
    };
    private RecyclerView travelRv;
    private RechargeAdapter travelAdapter;
    private ArrayList<RechargeModel> travelModel;
    /**
     * The fourth cell uses a transparent drawable with an empty label in txtTravel. Three visible
     * items plus this blank cell fill exactly one row of the four-column grid.
     */
    Integer[] imgTravel = {
            R.drawable.ic_bus,
            R.drawable.ic_hotel,
            R.drawable.ic_flight,
            R.drawable.rect_transparent,
    };
    String[] txtTravel = {
            "Bus",
            "Hotel",
            "Flight",
            "",
    };
    private RecyclerView shoppingRv;
    private ShoppingAdapter shoppingAdapter;
    private ArrayList<RechargeModel> shoppingModel;
    /**
     * Only the first cell is visible. The other three are transparent with empty labels in
     * txtShopping, which fills a single four-column row.
     */
    Integer[] imgShopping = {
            R.drawable.ic_evoucher,
            R.drawable.rect_transparent,
            R.drawable.rect_transparent,
            R.drawable.rect_transparent,
    };
    String[] txtShopping = {
            "E Vouchers",
            "",
            "",
            "",
    };
    private RecyclerView comingSoonRv;
    private ComingSoonAdapter comingSoonAdapter;
    private ArrayList<RechargeModel> comingSoonModel;
    Integer[] imgAirtel = {
            R.drawable.airtel_logo,
            R.drawable.mobile_nine,
            R.drawable.glo,
            R.drawable.airtel_logo,
            R.drawable.mobile_nine,
            R.drawable.glo
    };
    /**
     * Holds eight labels against six images in imgAirtel. The loop runs to imgAirtel.length, so
     * only indexes 0 to 5 are read, and the last two labels never reach the adapter. For example,
     * index 2 pairs the glo drawable with "GLO\nQuick Charge". The embedded newline splits each
     * label over two lines when shown in a TextView.
     */
    String[] txtAirtel= {
            "Airtel Mobile\nTop-up",
            "9Mobile\nRecharge",
            "GLO\nQuick Charge",
            "GLO\nQuick Charge",
            "Airtel Mobile\nTop-up",
            "9Mobile\nRecharge",
            "GLO\nQuick Charge",
            "GLO\nQuick Charge",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        bannerRv = findViewById(R.id.rvBanner);
        // Horizontal and not reversed, so banners scroll sideways in array order.
        LinearLayoutManager layoutManager =new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        bannerRv.setLayoutManager(layoutManager);
        bannerRv.setItemAnimator(new DefaultItemAnimator());

        bannerModels = new ArrayList<>();
        for(int i=0; i<imgBanner.length; i++){

            // Each BannerModel wraps a single drawable id, and list order is display order.
            BannerModel bannerModel =new BannerModel(imgBanner[i]);

            bannerModels.add(bannerModel);

        }

        bannerAdapter =new BannerAdapter(getApplicationContext(), bannerModels);
        bannerRv.setAdapter(bannerAdapter);

        rechargeRv = findViewById(R.id.rvRecharge);
        // Span count 4 lays the eight services out as two rows of four.
        GridLayoutManager gridLayoutManager =new GridLayoutManager(getApplicationContext(), 4);
        rechargeRv.setLayoutManager(gridLayoutManager);
        rechargeRv.setItemAnimator(new DefaultItemAnimator());

        rechargeModels = new ArrayList<>();
        for(int i=0; i<imgMobile.length; i++){

            RechargeModel rechargeModel =new RechargeModel(imgMobile[i], txtMobile[i]);

            rechargeModels.add(rechargeModel);

        }

        // RechargeAdapter is reused for the travel grid below; only the list passed in differs.
        rechargeAdapter =new RechargeAdapter(getApplicationContext(), rechargeModels);
        rechargeRv.setAdapter(rechargeAdapter);


        travelRv = findViewById(R.id.rvTravel);
        GridLayoutManager travelLayoutManager =new GridLayoutManager(getApplicationContext(), 4);
        travelRv.setLayoutManager(travelLayoutManager);
        travelRv.setItemAnimator(new DefaultItemAnimator());

        travelModel = new ArrayList<>();
        for(int i=0; i<imgTravel.length; i++){

            RechargeModel rechargeModel =new RechargeModel(imgTravel[i], txtTravel[i]);

            travelModel.add(rechargeModel);

        }

        travelAdapter =new RechargeAdapter(getApplicationContext(), travelModel);
        travelRv.setAdapter(travelAdapter);


        shoppingRv = findViewById(R.id.rvShopping);
        GridLayoutManager shoppingLayoutManager =new GridLayoutManager(getApplicationContext(), 4);
        shoppingRv.setLayoutManager(shoppingLayoutManager);
        shoppingRv.setItemAnimator(new DefaultItemAnimator());

        shoppingModel = new ArrayList<>();
        for(int i=0; i<imgShopping.length; i++){

            RechargeModel rechargeModel =new RechargeModel(imgShopping[i], txtShopping[i]);

            shoppingModel.add(rechargeModel);

        }

        // Shopping gets its own ShoppingAdapter, although its items are the same RechargeModel
        // type the recharge and travel grids use.
        shoppingAdapter =new ShoppingAdapter(getApplicationContext(), shoppingModel);
        shoppingRv.setAdapter(shoppingAdapter);

        comingSoonRv = findViewById(R.id.rvComingSoon);
        // Horizontal like the banner strip, so the six cards scroll sideways instead of wrapping
        // into a grid.
        LinearLayoutManager comingSoonLayoutManager =new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        comingSoonRv.setLayoutManager(comingSoonLayoutManager);
        comingSoonRv.setItemAnimator(new DefaultItemAnimator());

        comingSoonModel = new ArrayList<>();
        for(int i=0; i<imgAirtel.length; i++){

            RechargeModel rechargeModel =new RechargeModel(imgAirtel[i], txtAirtel[i]);

            comingSoonModel.add(rechargeModel);

        }

        comingSoonAdapter =new ComingSoonAdapter(getApplicationContext(), comingSoonModel);
        comingSoonRv.setAdapter(comingSoonAdapter);
    }
}
