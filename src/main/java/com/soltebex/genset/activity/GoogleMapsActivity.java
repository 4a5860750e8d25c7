/*
 * Shows a map of generator sets around the device and lets the user open one of them. onCreate
 * builds the location client and asks for the map. onStart connects the client, and onConnected
 * reads the last known position, moves the camera and checks location settings, which starts
 * periodic fixes. When a radius row is picked in the popup, the markers are cleared and
 * loadGensets posts the position and radius to the server, parses the reply on a background thread
 * and adds markers on the main thread. The gensets list and markerIndexByName link each marker
 * title to a list position, and the marker click sets selectedGenset, which the card and button
 * handlers then read.
 */
package com.soltebex.genset.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.InspectionCardActivity;
import com.soltebex.after_sale.activity.zings.RepaireCardActivity;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.api.GensetNet;
import com.soltebex.genset.bean.Generatorset;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Implements the client callbacks, the location listener and the map-ready callback itself, so
 * `this` is passed to the client builder, to getMapAsync and to the location update calls.
 */
public class GoogleMapsActivity extends AutoLoginAppCompatAty implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback {

    /**
     * Built once in onCreate, connected in onStart and disconnected in both onStop and onDestroy.
     */
    GoogleApiClient googleApiClient;
    /**
     * Assigned only in checkLocationSettings; startLocationUpdates passes it on, so it depends on
     * a settings check having run first.
     */
    LocationRequest locationRequest;
    /**
     * Set by each location fix and carried across activity recreation through the saved-state
     * bundle.
     */
    private Location lastLocation = null;
    /**
     * Seeded from the last known location in onConnected and replaced on each fix; loadGensets
     * sends nothing while this is null.
     */
    private Location currentLocation;

    /**
     * Tracks the status of the location updates request.
     */
    private boolean requestingLocationUpdates = false;

    /**
     * Request code passed to startResolutionForResult when the location settings dialog is shown.
     */
    private static final int REQUEST_CHECK_SETTINGS_CODE = 200;

    /**
     * Time when the location was updated represented as a String.
     */
    private String lastUpdatedTime;

    private GoogleMap googleMap;
    private TextView statusText;
    private ImageView gensetImage;
    private RelativeLayout choice500mLayout;
    private RelativeLayout choice1kmLayout;
    private RelativeLayout choice2kmLayout;
    private RelativeLayout choice5kmLayout;
    private RelativeLayout choice10kmLayout;
    private ImageView img500m;
    private ImageView img1km;
    private ImageView img2km;
    private ImageView img5km;
    private ImageView img10km;
    private TextView radiusText;
    private CardView gensetCard;
    private Button policeWhButton;
    private Button inspectionButton;
    private Button repairButton;
    private TextView gensetNameText;
    private LinearLayout statusLayout;
    private String mapLabel;
    private String mapTitle;
    private String mapSubtitle;
    private String mapSnippet;
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Set together with radiusText by RadiusClickListener; loadGensets sends the text of
     * radiusText, not this field.
     */
    private int radiusMeters = 500;
    public ProgressHUD progressHud;
    private int defaultMapType = GoogleMap.MAP_TYPE_NORMAL;
    private int minRadius = 100;
    private LatLng currentLatLng;
    String alarmFlag = "False";
    String maintenanceFlag = "False";
    /**
     * Maps a display name to its position in gensets, so a tapped marker's title leads back to its
     * genset. With duplicate names the later index overwrites the earlier, so both markers open
     * the later genset. It is emptied by clearMarkers.
     */
    private Map<String, Integer> markerIndexByName = new HashMap<>();
    private int selectedIndex;
    /**
     * Set only by the marker click listener; the card and the three buttons read it when clicked.
     */
    Generatorset selectedGenset;
    /**
     * Replaced whole on each server reply; it is null when the reply parses to null.
     */
    private List<Generatorset> gensets;
    /**
     * Every marker added by addMarkers, kept so clearMarkers can remove them from the map.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this comes before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        initViews();

        // Get the SupportMapFragment and request notification
        // when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady; until then googleMap is null, so moveCamera,
        // addMarkers and allClick rely on the map having been delivered.
        mapFragment.getMapAsync(this);

        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // Runs after initViews, so the restored values are in place before any callback can use
        // them.
        restoreState(savedInstanceState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map hides the genset card.
                gensetCard.setVisibility(View.GONE);
            }
        });

        this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The title was set to the display name in addMarkers, and that name is the key
                // into markerIndexByName.
                String gensetName = marker.getTitle();
                selectedIndex = markerIndexByName.get(gensetName);
                selectedGenset = gensets.get(selectedIndex);
                showGensetCard(selectedGenset);
                // Returning false lets the map also run its default marker behaviour, which
                // centres on the marker and opens its info window.
                return false;
            }
        });
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        // Without fine or coarse permission the map keeps zoom controls but no my-location layer
        // or button handler.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            return;
        }

        this.googleMap.setMyLocationEnabled(true);
        // Centre on the current position when the my-location button is tapped
        this.googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                // currentLatLng stays null until a last known location or a fix arrives, so a
                // short toast is shown instead of moving the camera.
                if (currentLatLng != null) moveCamera(currentLatLng);
                else
                    Toast.makeText(getApplicationContext(), "定位中", Toast.LENGTH_SHORT).show();
                // Returning true consumes the click, so the map's own recentring does not run and
                // moveCamera applies its zoom, bearing and tilt instead.
                return true;
            }
        });
    }

    /**
     * Makes the card visible and fills in the image, name and status of the given genset; the same
     * card is reused for every marker.
     */
    private void showGensetCard(Generatorset genset) {
        gensetCard.setVisibility(View.VISIBLE);
        String image = genset.getImgUrl();
        if(MiscUtils.isValidString(image)){
            // An image is set only when the path is non-empty and contains "I", and the one set is
            // the default unit drawable; otherwise the previous image stays on the card.
            if (image.contains("I")) {
                String imgPath = image.substring(image.indexOf("I"), image.length());
                String url = ApiUrls.defaultBaseUrl + imgPath;
                gensetImage.setImageResource(R.drawable.default_unit);
            }
        }

        // An invalid name leaves the previous genset's name on the card.
        if(MiscUtils.isValidString(genset.getDisplayName())){
            gensetNameText.setText(genset.getDisplayName());
        }

        // Codes 1 to 4 each get their own text and colour; any other value, such as 0 or 7, falls
        // to default and shows offline. The position of default does not change which case
        // matches.
        switch (genset.getStatus()) {
            default:
                statusText.setText(R.string.list_wh_off_line);
                statusLayout.setBackgroundResource(R.drawable.police_color_lin_shape);
                break;
            case 1:
                statusText.setText(R.string.list_wh_Stop);
                statusLayout.setBackgroundResource(R.drawable.policeto_color_lin_shape);
                break;
            case 2:
                statusText.setText(R.string.list_wh_warning);
                statusLayout.setBackgroundColor(Color.YELLOW);
                break;
            case 3:
                statusText.setText(R.string.list_wh_call_police);
                statusLayout.setBackgroundColor(Color.RED);
                break;
            case 4:
                statusText.setText(R.string.list_wh_run);
                statusLayout.setBackgroundColor(Color.GREEN);
                break;
        }

    }

    @Override
    protected void onStart() {
        // connect() is asynchronous; its outcome arrives in onConnected or onConnectionFailed.
        googleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the client may still be connecting, so updates then start from the
        // settings check in onConnected; this branch restarts them after a pause.
        if (googleApiClient.isConnected() && !requestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes this listener so no fixes arrive while the activity is paused.
        stopLocationUpdates();
    }

    @Override
    protected void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Disconnects again; onStop has normally already done so.
        googleApiClient.disconnect();
        super.onDestroy();
    }

    /**
     * Click handler that branches on the clicked view's id: map type, the radius popup, or closing
     * the screen.
     */
    public void allClick(View view) {
        switch (view.getId()) {
            case R.id.statellite:
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            // The normal map type button is matched against the support library's normal id.
            case android.support.v4.R.id.normal:
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.llout_range_choice://选择范围
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                // The popup is half the screen in each direction, dropped 20 px below the tapped
                // view; a 1080 x 1920 screen gives 540 x 960.
                showPopupAt(view, popupWindow, popupView, screenWidth / 2, screenHeight / 2, 0, 20);
                break;
            case R.id.map_back_btn:
                finish();
                break;
        }
    }

    /**
     * Any exception from removing updates is swallowed and the flag keeps its old value, so
     * onPause never fails because of this call.
     */
    protected void stopLocationUpdates() {
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            requestingLocationUpdates = false;
        } catch (Exception e) {
        }
    }

    /**
     * Must run after setContentView, because it looks up views in that layout; it also builds the
     * radius popup and wires its five rows.
     */
    private void initViews() {
        gensetCard = (CardView) findViewById(R.id.llout_genset_boom);
        gensetCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the selected genset into the shared AppState fields before opening the
                // detail screen, which gets the genset itself as an extra.
                AppState.currentDisplayName = selectedGenset.getDisplayName();
                AppState.currentGeneratorSerial = selectedGenset.getGeneratorSerial();
                AppState.currentLatitude = selectedGenset.getLatitude();
                AppState.currentLongitude = selectedGenset.getLongitude();

                Intent intent = new Intent(GoogleMapsActivity.this, RealEquipmentActivity.class);
                intent.putExtra("ModuleType", String.valueOf(selectedGenset.getControllerType()));
                // The alarm and maintenance extras are always the fixed string "False" here.
                intent.putExtra("isalarm", "False");
                intent.putExtra("ismaintenance", "False");
                intent.putExtra("genset", selectedGenset);
                startActivity(intent);
                // Set after startActivity; the new activity is created only after this handler
                // returns.
                AppState.currentGensetId = selectedGenset.getID();
            }
        });
        gensetImage = (ImageView) findViewById(R.id.img_btn);
        gensetNameText = (TextView) findViewById(R.id.click_me_btn);
        policeWhButton = (Button) findViewById(R.id.police_wh_btn);
        inspectionButton = (Button) findViewById(R.id.btn_inspection);
        inspectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoogleMapsActivity.this, InspectionCardActivity.class);
                // The inspection and repair buttons send the same two extras, the genset id and
                // display name.
                intent.putExtra("genset_id", selectedGenset.getID());
                intent.putExtra("genset_name", selectedGenset.getDisplayName());
                startActivity(intent);
            }
        });
        repairButton = (Button) findViewById(R.id.btn_repair);
        repairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoogleMapsActivity.this, RepaireCardActivity.class);
                intent.putExtra("genset_id", selectedGenset.getID());
                intent.putExtra("genset_name", selectedGenset.getDisplayName());
                startActivity(intent);
            }
        });
        policeWhButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GoogleMapsActivity.this, WeihuluruActivity.class);
                // This screen takes the display name under its own key, unlike the inspection and
                // repair screens.
                intent.putExtra("WeihuluruActivity.gensetdispalyname", selectedGenset.getDisplayName());
                intent.putExtra("genset_id", selectedGenset.getID());
                startActivity(intent);

            }
        });

        statusLayout = (LinearLayout) findViewById(R.id.lin_status_color);

        statusText = (TextView) findViewById(R.id.staticname_img);

        // Created once and reused; showPopupAt sets its size and content on each call.
        popupWindow = new PopupWindow(this);
        popupView = LayoutInflater.from(this).inflate(R.layout.map_popwindow, null);
        choice500mLayout = (RelativeLayout) popupView.findViewById(R.id.map_choice_500meters);
        choice1kmLayout = (RelativeLayout) popupView.findViewById(R.id.map_choice_1km);
        choice2kmLayout = (RelativeLayout) popupView.findViewById(R.id.map_choice_2km);
        choice5kmLayout = (RelativeLayout) popupView.findViewById(R.id.map_choice_5km);
        choice10kmLayout = (RelativeLayout) popupView.findViewById(R.id.map_choice_10km);
        // One listener serves all five radius rows and tells them apart by view id.
        RadiusClickListener listener = new RadiusClickListener();
        choice500mLayout.setOnClickListener(listener);
        choice1kmLayout.setOnClickListener(listener);
        choice2kmLayout.setOnClickListener(listener);
        choice5kmLayout.setOnClickListener(listener);
        choice10kmLayout.setOnClickListener(listener);

        radiusText = (TextView) findViewById(R.id.rice_text);

        // These indicators live in the popup view; RadiusClickListener turns all five gray and
        // then the chosen one red.
        img500m = (ImageView) popupView.findViewById(R.id.id_img_500meters);
        img1km = (ImageView) popupView.findViewById(R.id.id_img_1km);
        img2km = (ImageView) popupView.findViewById(R.id.id_img_2km);
        img5km = (ImageView) popupView.findViewById(R.id.id_img_5km);
        img10km = (ImageView) popupView.findViewById(R.id.id_img_10km);
    }

    /**
     * Toggles the popup. Each call reapplies size, content and background, then dismisses the
     * popup if it is showing or shows it below parent at offset (x, y).
     */
    public void showPopupAt(View parent, PopupWindow popupWindow, View menuView, int w, int h, int x, int y) {
        popupWindow.setWidth(w);
        popupWindow.setHeight(h);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(menuView);
        popupWindow.setOutsideTouchable(true);
        // This background replaces the one set above; 0xb0000000 is ARGB black with alpha 0xb0,
        // about 69 percent opaque.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(parent, x, y);
        }
    }

    private void loadGensets() {
        // The radius sent is the text of radiusText: the layout's 500, as radiusMeters starts, until
        // a radius row sets it, e.g. "1000" with 1000.
        final String radius = radiusText.getText().toString();
        // Without a position no request is made and no HUD is shown; the caller has already
        // cleared the markers, so the map stays empty.
        if(currentLocation != null){
            // The URL comes from ApiUrls2 and passes through UrlBuilder.build, and the position
            // and radius are sent as string form parameters.
            String url = ApiUrls2.getAroundGeneratorSetsUrl();
            url = UrlBuilder.build(url);
            final Map<String, String> params = new HashMap<>();
            params.put("Longitude", String.valueOf(currentLocation.getLongitude()));
            params.put("Latitude", String.valueOf(currentLocation.getLatitude()));
            params.put("Round", String.valueOf(radius));

            final String finalUrl = url;
            LogUtils.infoWithTag(logTag, finalUrl);
            // Shows the loading HUD and stores it in progressHud so both outcomes below can
            // dismiss it.
            showLoginAgainProgress(false);
            // The synchronous post runs on an io thread (subscribeOn below); an exception thrown
            // there goes to the error handler.
            Observable.create((Observable.OnSubscribe<String>) subscriber
                    -> {
                String res = GensetNet.postSync(finalUrl, params);
                LogUtils.infoWithTag(logTag, res);
                subscriber.onNext(res);
            })
                    .map(res
                            -> {
                        // The HUD is dismissed as soon as the reply arrives, before parsing; the
                        // parsed Data is cast to a genset list, and a null result gives null.
                        if (progressHud != null && progressHud.isShowing()) {
                            progressHud.dismiss();
                        }
                        Result result =
                                GsonUtils.parseResultList(res, Generatorset.class);
                        return result != null ? (List<Generatorset>) result.Data : null;
                    })
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(items
                            -> {
                        // Runs on the main thread (observeOn), where map calls are allowed; a null
                        // list adds no markers.
                        gensets = items;
                        addMarkers();

                    }, throwable
                            -> {
                        // On error the HUD is dismissed and the stack trace printed, and gensets
                        // keeps its previous value.
                        if (progressHud != null && progressHud.isShowing()) {
                            progressHud.dismiss();
                        }
                        ThrowableExtension.printStackTrace(throwable);
                    });
        }

    }

    @Override
    public void showLoginAgainProgress(boolean cancelable) {
        // The cancelable argument is not used; the HUD always shows the loading text.
        progressHud = ProgressHUD.show(this, getString(R.string.loading), true, null);
    }

    /**
     * For each genset, records its name-to-index entry and adds a marker at its latitude and
     * longitude titled with its display name; [A, B] gives A to 0 and B to 1. Existing markers are
     * not removed here, so callers clear them first.
     */
    private void addMarkers(){
        if(gensets != null){
            for(int i = 0;i<gensets.size();i++){
                Generatorset item = gensets.get(i);
                markerIndexByName.put(item.getDisplayName(), i);
                    Marker marker = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(item.getLatitude(), item.getLongitude()))
                            .title(item.getDisplayName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.maker)));
                    markers.add(marker);
            }
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Without location permission nothing else happens: no camera move and no settings check.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            // getLastLocation can return null when no fix is cached; both branches go on to the
            // settings check, but only a known position moves the camera.
            currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (currentLocation != null) {
                Double latitude = currentLocation.getLatitude();
                Double longitude = currentLocation.getLongitude();
                currentLatLng = new LatLng(latitude, longitude);
                LogUtils.infoWithTag(logTag, latitude+":"+longitude);
                moveCamera(currentLatLng);
                checkLocationSettings();
            } else {
                checkLocationSettings();
            }
        }
    }

    /**
     * Animates to the point at zoom 17, with bearing 90 so east is at the top of the screen, and
     * tilted 30 degrees.
     */
    private void moveCamera(LatLng latLng){
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(17.0F)
                .bearing(90.0F)
                .tilt(30.0F)
                .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(getApplicationContext(), "GoogleApiClient ConnectionSuspended", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(getApplicationContext(), "GoogleApiClient ConnectionFailed", Toast.LENGTH_SHORT).show();
        // Besides the toast, shows an alert dialog with the resource strings for title, message
        // and confirm button.
        MiscUtils.showAlertDialog(this, getResources().getString(R.string.tishi), getString(R.string.no_google_toast), getResources().getString(R.string.quren));
    }

    /**
     * Builds the request (every 10 s, at most every 5 s, high accuracy) and keeps it in
     * locationRequest for startLocationUpdates, then asks the settings API whether the device can
     * meet it.
     */
    protected void checkLocationSettings() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                result.getLocationSettingsStates();
                // SUCCESS starts updates, RESOLUTION_REQUIRED shows the system dialog with code
                // 200, and SETTINGS_CHANGE_UNAVAILABLE starts nothing, so currentLocation stays at
                // the last known value.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        startLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(GoogleMapsActivity.this, REQUEST_CHECK_SETTINGS_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    /**
     * Requests fixes with this activity as listener, using the request built by
     * checkLocationSettings; without either location permission it returns.
     */
    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {

        // Each fix updates the position that the next loadGensets sends and the point used by the
        // my-location button and radius zooms; it neither moves the camera nor reloads markers.
        this.currentLocation = location;
        lastLocation = location;
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Formatted with the default locale's time format.
        lastUpdatedTime = DateFormat.getTimeInstance().format(new Date());
        refreshTimestamp();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores the update flag, last fix and time under fixed keys, which restoreState reads
        // back.
        savedInstanceState.putBoolean("REQUESTING_LOCATION_UPDATES_KEY", requestingLocationUpdates);
        savedInstanceState.putParcelable("LOCATION_KEY", lastLocation);
        savedInstanceState.putString("LAST_UPDATED_TIME_STRING_KEY", lastUpdatedTime);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Restores each key only if the bundle contains it, so missing keys keep the field defaults; a
     * null bundle, as on first launch, does nothing.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.keySet().contains("REQUESTING_LOCATION_UPDATES_KEY")) {
                requestingLocationUpdates = savedInstanceState.getBoolean("REQUESTING_LOCATION_UPDATES_KEY");
            }
            if (savedInstanceState.keySet().contains("LOCATION_KEY")) {
                lastLocation = savedInstanceState.getParcelable("LOCATION_KEY");
            }
            if (savedInstanceState.keySet().contains("LAST_UPDATED_TIME_STRING_KEY")) {
                lastUpdatedTime = savedInstanceState.getString("LAST_UPDATED_TIME_STRING_KEY");
            }
            refreshTimestamp();
        }
    }

    /**
     * Removes each stored marker from the map and empties the name-to-index map, so an old title
     * can't resolve to a position in the next list.
     */
    private void clearMarkers(){
        for (Marker marker : markers) {
            marker.remove();
        }
        markerIndexByName.clear();
    }

    /**
     * Runs when a radius row is tapped: hides the card, grays all indicators, applies the chosen
     * radius, then closes the popup, clears markers and reloads. Each doubling of the radius
     * lowers the zoom by one: 500 m zoom 16, 1000 m 15, 2000 m 14, 5000 m 13, 10000 m 12. The
     * camera moves only when a position is known.
     */
    public class RadiusClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            gensetCard.setVisibility(View.GONE);
            img500m.setBackgroundResource(R.drawable.gray);
            img1km.setBackgroundResource(R.drawable.gray);
            img2km.setBackgroundResource(R.drawable.gray);
            img5km.setBackgroundResource(R.drawable.gray);
            img10km.setBackgroundResource(R.drawable.gray);
            switch (v.getId()) {
                case R.id.map_choice_500meters:
                    radiusMeters = 500;
                    if (currentLatLng != null) googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(currentLatLng).zoom(16.0F).build()));
                    radiusText.setText("500");
                    img500m.setBackgroundResource(R.drawable.red);
                    break;
                case R.id.map_choice_1km:
                    radiusMeters = 1000;
                    if (currentLatLng != null) googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(currentLatLng).zoom(15.0F).build()));
                    radiusText.setText("1000");
                    img1km.setBackgroundResource(R.drawable.red);
                    break;
                case R.id.map_choice_2km:
                    radiusMeters = 2000;
                    if (currentLatLng != null) googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(currentLatLng).zoom(14.0F).build()));
                    radiusText.setText("2000");
                    img2km.setBackgroundResource(R.drawable.red);
                    break;
                case R.id.map_choice_5km:
                    radiusMeters = 5000;
                    if (currentLatLng != null) googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(currentLatLng).zoom(13.0F).build()));
                    radiusText.setText("5000");
                    img5km.setBackgroundResource(R.drawable.red);
                    break;
                case R.id.map_choice_10km:
                    radiusMeters = 10000;
                    if (currentLatLng != null) googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(currentLatLng).zoom(12.0F).build()));
                    radiusText.setText("10000");
                    img10km.setBackgroundResource(R.drawable.red);
                    break;
            }
            // This runs for every tapped view, even one that matched no case; the reload then
            // sends the current radius text.
            popupWindow.dismiss();
            // Clearing before reloading removes stale markers even when loadGensets sends no
            // request.
            clearMarkers();
            loadGensets();
        }
    }

    /**
     * Called after each location fix and after restoring state.
     */
    private void refreshTimestamp (){

    }

    private void isMarshmallowOrLater(){


    }
}
