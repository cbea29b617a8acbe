/*
 * Shows offices on a map screen. As the camera moves, it fetches the offices inside the visible
 * region from ContactsViewModel, compares them with the placemarks already drawn, and adds new
 * pins or numbered cluster markers. Tapping a pin, arriving with a searched office, or falling
 * back to the view model's default service loads a ProsecutorsOffice; that office fills and
 * expands the bottom sheet, centres the camera and outlines its region, and hiding the sheet
 * resets the selected pin and the outlines. Location permission, the GPS-settings prompt and a
 * one-shot location request place the user's own marker. The map view and MapKit are started in
 * onCreateView and stopped in onDestroyView, so those two calls must stay paired.
 */
package com.dalralia.gen_procuratura.main.contacts;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.base.BaseFragment;
import com.dalralia.gen_procuratura.cusom_views.GisOfficeView;
import com.dalralia.gen_procuratura.databinding.BottomSheetContactsBinding;
import com.dalralia.gen_procuratura.databinding.FragmentContactsBinding;
import com.dalralia.gen_procuratura.databinding.FragmentContactsBodyBinding;
import com.dalralia.gen_procuratura.main.contacts.dto.CoordinatesPolygonResponse;
import com.dalralia.gen_procuratura.main.contacts.dto.GisOffice;
import com.dalralia.gen_procuratura.main.contacts.dto.OfficeProperty;
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsOffice;
import com.dalralia.gen_procuratura.utils.extensions.ContextExtensions;
import com.dalralia.gen_procuratura.utils.helper.AppSettings;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ContactsFragment extends BaseFragment {

    /**
     * The active one-shot location callback, kept so that a new request can cancel the old one and
     * onDestroyView can cancel any that is still pending.
     */
    private LocationCallback mLocationCallback;
    /**
     * The placemark drawn for each office. updateGisOffices compares new results against these
     * keys, so GisOffice equals and hashCode decide which pins are kept, added or removed.
     */
    private HashMap<GisOffice, PlacemarkMapObject> mapObjectsArrayList = null;
    /**
     * Holds each placemark's tap listener for as long as the placemark is on the map; an entry is
     * removed together with its placemark.
     */
    private HashMap<PlacemarkMapObject, MapObjectTapListener> mapObjectsTapListener = null;
    /**
     * The marker for the user's own position. The location callback checks it for null, so it adds
     * a marker only when none has been set yet.
     */
    private PlacemarkMapObject currentPositionPlaceMarker = null;

    private Point currentPlace = null;
    private FragmentContactsBinding binding;
    private BottomSheetContactsBinding bottomSheetBinding;
    private FragmentContactsBodyBinding fragmentBodyBinding;
    private ContactsViewModel viewModel;
    private ContactsAdapter contactsAdapter;
    private boolean isShowMainGP;
    /**
     * The office whose details fill the bottom sheet. Null means no office is shown, which makes
     * goToMap route to the camera centre and lets addCurrentUserToMap hide the sheet.
     */
    private ProsecutorsOffice displayingProsecutorsOffice;
    /**
     * The office whose pin currently has the selected icon; the sheet's hidden callback uses it to
     * put the normal icon back.
     */
    private GisOffice displayingGisOffice = null;
    /**
     * An office to highlight once its pin is drawn. Only its id is compared, and it is cleared as
     * soon as drawGisOfficesOnMap finds the matching pin.
     */
    private GisOffice searchDisplayingGisOffice = null;
    /**
     * The time in milliseconds of the last office query; -1 means none yet, so the first camera
     * event always queries.
     */
    private long lastUpdateOffices = -1;
    private CameraListener cameraListener = null;
    private InputListener cameraInputListener = null;
    private final int pinLight = R.drawable.ic_pin_blue;
    private final int pinDark = R.drawable.ic_pin_dark;
    private final int selectedPinLight = R.drawable.ic_pin_selected;
    private final int selectedPinDark = R.drawable.ic_pin_selected_dark;
    private static final float COMFORTABLE_ZOOM_LEVEL = 17;
    /**
     * Pin sizes in pixels used by getMarkerResizedBitmap: a normal pin becomes 70 by 90 and a
     * selected one 150 by 180.
     */
    private static final int MARKET_WIDTH = 70;
    private static final int MARKET_HEIGHT = 90;
    private static final int SELECTED_MARKET_WIDTH = 150;
    private static final int SELECTED_MARKET_HEIGHT = 180;
    /**
     * The location update interval in milliseconds used by createRequestCallback.
     */
    private static final int CALLBACK_REQUEST_INTERVAL = 200;
    /**
     * Region outlines drawn by addPolygon, kept so that clearAllPolygons can remove each one from
     * the map.
     */
    private final List<PolygonMapObject> polygonMapObjectList = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentContactsBinding.inflate(inflater, container, false);
        bottomSheetBinding = BottomSheetContactsBinding.bind(binding.bottomInclude.getRoot());
        // The sheet starts hidden and only expands when an office is shown. Skipping the collapsed
        // state makes it move straight between expanded and hidden.
        BottomSheetBehavior.from(bottomSheetBinding.getRoot()).setState(STATE_HIDDEN);
        BottomSheetBehavior.from(bottomSheetBinding.getRoot()).setSkipCollapsed(true);
        BottomSheetBehavior.from(bottomSheetBinding.getRoot()).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet is hidden, the selected pin gets the normal, theme-dependent icon
                // back and the selection and region outline are cleared, so the next tap starts
                // fresh.
                if (newState == STATE_HIDDEN) {
                    if (displayingGisOffice != null || searchDisplayingGisOffice != null) {
                        try {
                            Bitmap userBitmap = BitmapFactory.decodeResource(self.getResources(), ContextExtensions.isNightThemeEnabled(self) ? pinDark : pinLight);
                            // The icon is decoded and scaled the same way as in
                            // drawGisOfficesOnMap, so a restored pin matches the other unselected
                            // pins.
                            Bitmap userScaledBitmap = getMarkerResizedBitmap(userBitmap, false);
                            PlacemarkMapObject selectedMarker = mapObjectsArrayList.get(displayingGisOffice);
                            if (selectedMarker != null)
                                selectedMarker.setIcon(ImageProvider.fromBitmap(userScaledBitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        displayingGisOffice = null;
                        displayingProsecutorsOffice = null;
                    }
                    clearAllPolygons();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        fragmentBodyBinding = FragmentContactsBodyBinding.bind(binding.bodyInclude.getRoot());
        // Map night mode follows the app's dark-mode setting; pin colours are chosen separately
        // from the night theme in drawGisOfficesOnMap.
        fragmentBodyBinding.mapView.getMap().setNightModeEnabled(new AppSettings(getContext()).isDarkModeEnabled());
        // Started here and stopped in onDestroyView, so the map runs for the life of this view
        // rather than between onStart and onStop.
        fragmentBodyBinding.mapView.onStart();
        MapKitFactory.getInstance().onStart();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // New maps are created for each new view, because placemarks from an earlier view belong
        // to a different map.
        mapObjectsArrayList = new HashMap<>();
        mapObjectsTapListener = new HashMap<>();

        viewModel = new ViewModelProvider(self).get(ContactsViewModel.class);

        // A searched office that is already set takes priority, so any pending task and query are
        // dropped and the search below is skipped.
        if (viewModel.getSearchedOffice().getValue() != null) {
            viewModel.clearTask();
            viewModel.clearQuery();
        }

        // A "call_prosecutor" or "route" task searches offices by the stored query. With no hits,
        // the trimmed query is handed to the search screen and the task ends; otherwise the first
        // hit becomes the searched office and initCamera runs again to show it.
        if (viewModel.getTask().equals("call_prosecutor") || viewModel.getTask().equals("route")) {
            viewModel.searchProsecutorsOffices(viewModel.getQuery()).observe(self, prosecutorsOffices -> {

                if (prosecutorsOffices.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("query", viewModel.getQuery().trim());
                    viewModel.clearQuery();
                    viewModel.clearTask();
                    NavHostFragment.findNavController(this).navigate(R.id.action_contactsFragment_to_searchContactsFragment, bundle);
                    return;
                }

                viewModel.getSearchedOffice().setValue(prosecutorsOffices.get(0));
                displayingProsecutorsOffice = viewModel.getSearchedOffice().getValue();
                viewModel.clearQuery();
                initCamera();
            });
        }

        // These run at once, before the search above answers, so initCamera here sees whatever
        // searched office is set now; a search result later calls it a second time.
        initAdapters();
        initClicks();
        initCamera();
    }

    /**
     * Chooses the starting view. With no searched office it starts the location flow without
     * forcing the GPS prompt; otherwise it shows that office at once and expands the sheet.
     */
    private void initCamera() {
        isShowMainGP = false;
        displayingProsecutorsOffice = null;
        this.displayingProsecutorsOffice = viewModel.getSearchedOffice().getValue();
        if (displayingProsecutorsOffice == null) requestLocationPermission(false);
        else {
            // Only the id is set, because the id is all that drawGisOfficesOnMap compares when it
            // highlights this office's pin after a camera query returns it.
            searchDisplayingGisOffice = new GisOffice(displayingProsecutorsOffice.getId(), null, null);
            moveCameraToSelectedOffice();
            BottomSheetBehavior.from(bottomSheetBinding.getRoot()).setState(STATE_EXPANDED);
            // Cleared so that the same search result is not shown again when initCamera runs
            // later.
            viewModel.getSearchedOffice().setValue(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so a dark-mode setting changed while the fragment was paused
        // takes effect on return.
        fragmentBodyBinding.mapView.getMap().setNightModeEnabled(new AppSettings(getContext()).isDarkModeEnabled());
    }

    /**
     * Returns the offices that have no placemark yet, and removes the placemarks, tap listeners
     * and map objects of offices missing from the new list. For example, with pins for A and B and
     * a result of [B, C], it returns [C] and removes A while B's pin stays untouched.
     */
    private List<GisOffice> updateGisOffices(List<GisOffice> gisOffices) {
        List<GisOffice> newOffices = new ArrayList<>();
        HashMap<GisOffice, PlacemarkMapObject> deletedOffices = new HashMap<>();
        try {

            for (GisOffice office : gisOffices)
                if (!mapObjectsArrayList.containsKey(office)) newOffices.add(office);

            // Removals are collected first and applied afterwards, because removing from
            // mapObjectsArrayList while its forEach is running would throw
            // ConcurrentModificationException.
            mapObjectsArrayList.forEach((key, value) -> {
                if (!gisOffices.contains(key)) {
                    deletedOffices.put(key, value);
                }
            });

            deletedOffices.forEach((key, value) -> {
                mapObjectsArrayList.remove(key);
                mapObjectsTapListener.remove(value);
                fragmentBodyBinding.mapView.getMapWindow().getMap().getMapObjects().remove(value);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOffices;
    }

    /**
     * Removes every outline drawn by addPolygon; the list is emptied only after the loop has
     * removed each one from the map.
     */
    private void clearAllPolygons() {
        try {
            for (PolygonMapObject polygonMapObject : polygonMapObjectList) {
                fragmentBodyBinding.mapView.getMap().getMapObjects().remove(polygonMapObject);
            }
            polygonMapObjectList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds region outlines from nested coordinate lists. A single polygon uses only its first
     * ring, a multi-polygon uses the first ring of each part, and each Polygon gets an empty list
     * of inner rings.
     */
    private void addPolygon(CoordinatesPolygonResponse coordinatesPolygonResponse) {
        List<Polygon> polygonList = new ArrayList<>();
        if (coordinatesPolygonResponse.getCoordinates() != null) {
            List<Point> linearRingPoints = new ArrayList<>();

            for (int i = 0; i < coordinatesPolygonResponse.getCoordinates().get(0).size(); i++) {
                List<Double> coordinate = coordinatesPolygonResponse.getCoordinates().get(0).get(i);
                // Each stored pair holds longitude first, so it is swapped into Point(latitude,
                // longitude); for example, [37.6, 55.7] becomes Point(55.7, 37.6).
                linearRingPoints.add(new Point(coordinate.get(1), coordinate.get(0)));
            }

            LinearRing linearRing = new LinearRing(linearRingPoints);
            polygonList.add(new Polygon(linearRing, new ArrayList<>()));

        } else if (coordinatesPolygonResponse.getMultiCoordinates() != null) {
            for (int i = 0; i < coordinatesPolygonResponse.getMultiCoordinates().size(); i++) {
                List<Point> linearRingPoints = new ArrayList<>();

                for (int i2 = 0; i2 < coordinatesPolygonResponse.getMultiCoordinates().get(i).get(0).size(); i2++) {
                    List<Double> coordinate = coordinatesPolygonResponse.getMultiCoordinates().get(i).get(0).get(i2);
                    linearRingPoints.add(new Point(coordinate.get(1), coordinate.get(0)));
                }

                LinearRing linearRing = new LinearRing(linearRingPoints);
                polygonList.add(new Polygon(linearRing, new ArrayList<>()));
            }
        }

        for (Polygon polygon : polygonList) {
            PolygonMapObject polygonMapObject = fragmentBodyBinding.mapView.getMap().getMapObjects().addPolygon(polygon);
            // A transparent fill leaves only the outline, so the map inside the region stays
            // visible.
            polygonMapObject.setFillColor(Color.TRANSPARENT);
            polygonMapObjectList.add(polygonMapObject);
        }
    }

    private void initClicks() {
        // Camera moves are throttled: a query goes out only if more than 300 ms have passed since
        // the last one. For example, after a query at t=1000 an event at 1200 is skipped and one
        // at 1301 queries again.
        cameraListener = (map, cameraPosition, cameraUpdateReason, finished) -> {
            boolean shouldUpdate = lastUpdateOffices == -1 || System.currentTimeMillis() > lastUpdateOffices + 300;
            if (shouldUpdate) {
                VisibleRegion visibleRegion = map.getVisibleRegion();
                Point topLeft = visibleRegion.getTopLeft();
                Point bottomRight = visibleRegion.getBottomRight();

                // The zoom is rounded to the nearest integer before it is sent, so 12.6 becomes
                // 13.
                int zoomLevel = Math.round(map.getCameraPosition().getZoom());

                // The bounds are passed as right longitude, left longitude, top latitude and
                // bottom latitude, taken from the visible region's corners.
                viewModel.searchGisOffices(
                    String.valueOf(bottomRight.getLongitude()),
                    String.valueOf(topLeft.getLongitude()),
                    String.valueOf(topLeft.getLatitude()),
                    String.valueOf(bottomRight.getLatitude()),
                    zoomLevel
                ).observe(self, gisOffices -> {
                    // Only offices without a pin are drawn here, because updateGisOffices has
                    // already removed the stale pins.
                    List<GisOffice> officesArrayList = updateGisOffices(gisOffices);
                    drawGisOfficesOnMap(officesArrayList);
                });
                // The timestamp is recorded when the query is sent, not when its answer arrives.
                lastUpdateOffices = System.currentTimeMillis();
            }
        };

        fragmentBodyBinding.mapView.getMapWindow().getMap().addCameraListener(cameraListener);

        fragmentBodyBinding.chooseRouteType.setOnClickListener(v -> goToMap());
        fragmentBodyBinding.userLocation.setOnClickListener(v -> requestLocationPermission(true));
        // Search and filter both open the same search screen with no arguments.
        fragmentBodyBinding.search.setOnClickListener(v ->
            NavHostFragment.findNavController(this).navigate(R.id.action_contactsFragment_to_searchContactsFragment)
        );
        fragmentBodyBinding.filter.setOnClickListener(v ->
            NavHostFragment.findNavController(this).navigate(R.id.action_contactsFragment_to_searchContactsFragment)
        );

        cameraInputListener = new InputListener() {
            @Override
            public void onMapTap(Map map, Point point) {
                // Tapping the map outside any pin closes an expanded sheet, which then resets the
                // selection through the sheet callback.
                if (BottomSheetBehavior.from(bottomSheetBinding.getRoot()).getState() == STATE_EXPANDED) {
                    BottomSheetBehavior.from(bottomSheetBinding.getRoot()).setState(STATE_HIDDEN);
                    BottomSheetBehavior.from(bottomSheetBinding.getRoot()).setState(STATE_HIDDEN);
                }
            }

            @Override public void onMapLongTap(Map map, Point point) { /* Not needed */ }
        };

        fragmentBodyBinding.mapView.getMapWindow().getMap().addInputListener(cameraInputListener);
    }

    /**
     * Routes to the shown office, or to the camera's centre when no office is shown.
     */
    private void goToMap() {
        double lat, lng;
        if (displayingProsecutorsOffice == null) {
            lat = fragmentBodyBinding.mapView.getMapWindow().getMap().getCameraPosition().getTarget().getLatitude();
            lng = fragmentBodyBinding.mapView.getMapWindow().getMap().getCameraPosition().getTarget().getLongitude();
        } else {
            lat = displayingProsecutorsOffice.getLatitude();
            lng = displayingProsecutorsOffice.getLongitude();
        }

        openRouteChooser(lat, lng);
    }

    /**
     * Builds route URIs for three navigation apps and keeps only those an installed app resolves.
     * If none resolves, a chooser opens for a plain geo: URI; if exactly one resolves, it is
     * started directly; if several resolve, a chooser opens with the first as its main target and
     * the rest as EXTRA_INITIAL_INTENTS. The third URI puts longitude before latitude.
     */
    private void openRouteChooser(double lat, double lng) {
        PackageManager pm = requireContext().getPackageManager();

        String[] intents = {
                "yandexmaps://maps.yandex.ru/?rtext=~" + lat + "," + lng + "&rtt=auto",
                "google.navigation:q=" + lat + "," + lng + "&mode=d",
                "dgis://2gis.ru/routeSearch/rsType/car/to/" + lng + "," + lat
        };

        List<Intent> intentList = new ArrayList<>();
        for (String intent : intents) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(intent));
            if (pm.resolveActivity(i, 0) != null) intentList.add(i);
        }

        String chooserTitle = getString(R.string.contacts_build_route);
        if (intentList.isEmpty()) {
            Uri gmmIntentUri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng);
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, gmmIntentUri), chooserTitle));
        } else if (intentList.size() == 1) {
            startActivity(intentList.get(0));
        } else {
            Intent finalIntent = Intent.createChooser(intentList.get(0), chooserTitle);
            finalIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.subList(1, intentList.size()).toArray(new Intent[0]));
            startActivity(finalIntent);
        }
    }

    /**
     * A granted permission leads to the GPS check and a refused one leads to the default office.
     * Passing true as checkGPS offers the enable-GPS prompt even if it was shown before.
     */
    private void requestLocationPermission(Boolean checkGPS) {
        checkLocationPermissions(new PermissionResult() {
            @Override
            public void onSuccess() {
                checkGpsEnabled(checkGPS);
            }

            @Override
            public void onFail() {
                goToMainGP();
            }
        });
    }

    /**
     * Loads the default office only while isShowMainGP is false; the flag is set once an answer
     * arrives, and initCamera resets it.
     */
    private void goToMainGP() {
        if (!isShowMainGP) {
            viewModel.getDefaultService().observe(self, gisOffice -> {
                // An office already shown (the assistant's search result) is not replaced.
                if (displayingProsecutorsOffice != null) return;
                // Both fields are set so that drawGisOfficesOnMap can highlight this office's pin
                // when it is drawn and the sheet callback can reset that pin later.
                searchDisplayingGisOffice = displayingGisOffice = new GisOffice(
                    gisOffice.getId(),
                    new Double[]{gisOffice.getLatitude(), gisOffice.getLongitude()},
                    new OfficeProperty()
                );
                // The id overload leaves existing outlines and the view model's GisOffice
                // untouched.
                getProsecutorsOffice(gisOffice.getId());
                isShowMainGP = true;
            });
        }
    }

    private void checkGpsEnabled(Boolean checkGPS) {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // The GPS prompt is offered when it has never been shown, or whenever the caller forces
        // it, as the user-location button does by passing true.
        boolean isEnabled = !viewModel.getSecureStorage().isGpsPermissionShown() || checkGPS;
        if (isEnabled && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // While the settings prompt is pending, the default office is shown so the screen has
            // content.
            turnOnGps();
            goToMainGP();
        } else {
            locateToUser(null);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && viewModel.getSecureStorage().isGpsPermissionShown())
                viewModel.getSecureStorage().setGpsPermissionShown(true);
        }
    }

    private void turnOnGps() {
        // Builds a high-accuracy request with a 2000 ms interval, used only for the settings
        // check.
        LocationRequest locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 2000)
                .build();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(self).checkLocationSettings(builder.build());

        // A resolvable failure opens the system dialog for turning location on with request code
        // 1; any error from starting that dialog is ignored.
        result.addOnFailureListener(ex -> {
            if (ex instanceof ResolvableApiException)
                try {
                    ((ResolvableApiException) ex).startResolutionForResult(self, 1);
                } catch (Exception ignored) {
                }
        }).addOnCompleteListener(task -> {
            // The complete listener runs after success or failure alike; it marks the prompt as
            // shown and then tries to locate the user.
            viewModel.getSecureStorage().setGpsPermissionShown(true);
            locateToUser(null);
        });
    }

    private void initAdapters() {
        // Tapping a contact's phone number asks for the call permission at runtime. If it is
        // granted, ACTION_CALL dials the number directly; otherwise the
        // contacts_permission_call_error message is shown.
        contactsAdapter = new ContactsAdapter(new ArrayList<>(), phoneNumber -> {
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                if (granted) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
                } else showMessage(self, self.getString(R.string.contacts_permission_call_error));
            });
        });
        bottomSheetBinding.contactsRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        bottomSheetBinding.contactsRecyclerView.setAdapter(contactsAdapter);
        bottomSheetBinding.contactsRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Uses the last known location when one exists. Otherwise it starts a one-shot location
     * request and shows the default office in the meantime; onMapReady, if given, runs once the
     * user's marker is placed.
     */
    private void locateToUser(OnMapReady onMapReady) {
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(self);
        Task<Location> location = mFusedLocationClient.getLastLocation();

        location.addOnSuccessListener(location12 -> {
            if (location12 == null) {
                createRequestCallback(onMapReady);
                goToMainGP();
            } else {
                addCurrentUserToMap(location12);
                if (onMapReady != null) onMapReady.ready();
            }
        });
    }

    private void createRequestCallback(OnMapReady onMapReady) {
        // Asks for updates every 200 ms, no closer than 100 ms apart, at high accuracy; the
        // callback removes itself after the first usable fix.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(CALLBACK_REQUEST_INTERVAL);
        mLocationRequest.setFastestInterval(100);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Only one callback stays registered, because a previous one is removed before it is
        // replaced.
        if (mLocationCallback != null)
            LocationServices.getFusedLocationProviderClient(self).removeLocationUpdates(mLocationCallback);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // The first non-null location ends the request, and a marker is added only if none
                // has been set yet.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        if (currentPositionPlaceMarker == null) {
                            addCurrentUserToMap(location);
                            if (onMapReady != null) onMapReady.ready();
                        }
                        LocationServices.getFusedLocationProviderClient(self).removeLocationUpdates(this);
                        break;
                    }
                }
            }

        };

        LocationServices.getFusedLocationProviderClient(self).requestLocationUpdates(
                mLocationRequest, mLocationCallback, null
        );
    }

    /**
     * Replaces the user's marker and moves the camera there at zoom 17 with no animation.
     */
    private void addCurrentUserToMap(Location location) {
        removeCurrentUserMarker();
        currentPlace = new Point(location.getLatitude(), location.getLongitude());

        moveCamera(currentPlace, COMFORTABLE_ZOOM_LEVEL, 0);

        ImageView userPosImageView = new ImageView(self);
        userPosImageView.setImageResource(R.drawable.ic_me);
        currentPositionPlaceMarker = fragmentBodyBinding.mapView.getMap().getMapObjects().addPlacemark(currentPlace, new ViewProvider(userPosImageView));

        // The sheet is hidden only when no office is shown, so a fix that arrives after an office
        // is selected leaves its details open.
        if (displayingProsecutorsOffice == null)
            BottomSheetBehavior.from(bottomSheetBinding.getRoot()).setState(STATE_HIDDEN);
    }

    private void removeCurrentUserMarker() {
        if (currentPositionPlaceMarker != null) {
            try {
                fragmentBodyBinding.mapView.getMap().getMapObjects().remove(currentPositionPlaceMarker);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Adds a placemark for each office. Offices with a servicesCount above 1 get a marker showing
     * that count, and tapping it zooms in by 3 over half a second, for example from zoom 10 to 13.
     * Other offices get a plain pin; tapping it switches the pin to the selected icon and loads
     * that office. The two pin bitmaps are decoded once per call and shared by every pin.
     */
    private void drawGisOfficesOnMap(List<GisOffice> gisOffices) {

        Bitmap userBitmap = BitmapFactory.decodeResource(self.getResources(), ContextExtensions.isNightThemeEnabled(self) ? pinDark : pinLight);
        Bitmap userScaledBitmap = getMarkerResizedBitmap(userBitmap, false);

        Bitmap selectedUserBitmap = BitmapFactory.decodeResource(self.getResources(), ContextExtensions.isNightThemeEnabled(self) ? selectedPinDark : selectedPinLight);
        Bitmap selectedUserScaledBitmap = getMarkerResizedBitmap(selectedUserBitmap, true);

        if (gisOffices == null || gisOffices.isEmpty()) return;
        for (GisOffice gisOffice : gisOffices) {

            // The geometry array holds longitude at index 0 and latitude at index 1.
            Point userPos = new Point(gisOffice.getGeometry()[1], gisOffice.getGeometry()[0]);
            Point userPosClamped = new Point(userPos.getLatitude(), userPos.getLongitude());

            ImageView userPosImageView = new ImageView(self);
            userPosImageView.setImageBitmap(userScaledBitmap);

            if (gisOffice.getProperties() != null && gisOffice.getProperties().getServicesCount() != null && gisOffice.getProperties().getServicesCount() > 1) {
                GisOfficeView gisOfficeView = new GisOfficeView(self);
                if (gisOffice.getProperties().getServicesCount() != null)
                    gisOfficeView.setText(gisOffice.getProperties().getServicesCount().toString());

                PlacemarkMapObject placeMarker = fragmentBodyBinding.mapView.getMap().getMapObjects()
                    .addPlacemark(userPosClamped, new ViewProvider(gisOfficeView));
                // The tap listener is kept in mapObjectsTapListener as well as added to the
                // placemark, and updateGisOffices drops it when the pin is removed.
                mapObjectsTapListener.put(placeMarker, (mapObject, point) -> {
                    moveCamera(
                        new Point(gisOffice.getLatitude(), gisOffice.getLongitude()),
                        fragmentBodyBinding.mapView.getMap().getCameraPosition().getZoom() + 3,
                        .5f
                    );
                    return false;
                });
                placeMarker.addTapListener(mapObjectsTapListener.get(placeMarker));
                mapObjectsArrayList.put(gisOffice, placeMarker);
                continue;
            }

            PlacemarkMapObject placeMarker = fragmentBodyBinding.mapView.getMap().getMapObjects()
                .addPlacemark(userPosClamped, new ViewProvider(userPosImageView));
            mapObjectsTapListener.put(placeMarker, (mapObject, point) -> {
                placeMarker.setIcon(ImageProvider.fromBitmap(selectedUserScaledBitmap));
                getProsecutorsOffice(gisOffice);
                return false;
            });
            placeMarker.addTapListener(mapObjectsTapListener.get(placeMarker));
            mapObjectsArrayList.put(gisOffice, placeMarker);

            // Only the pin whose id matches the pending searched office gets the selected icon;
            // the match clears the pending office and makes this one the displayed selection.
            if (searchDisplayingGisOffice == null || !Objects.equals(gisOffice.getId(), searchDisplayingGisOffice.getId()))
                continue;

            searchDisplayingGisOffice = null;
            displayingGisOffice = gisOffice;
            placeMarker.setIcon(ImageProvider.fromBitmap(selectedUserScaledBitmap));
        }
    }

    /**
     * The overload used on pin taps: it clears the previous outline, records both office objects
     * and publishes the GisOffice to the view model, then fills and expands the sheet.
     */
    private void getProsecutorsOffice(GisOffice gisOffice) {
        viewModel.getProsecutorsOffice(gisOffice.getId()).observe(self, prosecutorsOffice -> {
            clearAllPolygons();
            displayingProsecutorsOffice = prosecutorsOffice;
            displayingGisOffice = gisOffice;
            viewModel.getSearchedGisOffice().setValue(displayingGisOffice);
            moveCameraToSelectedOffice();
            BottomSheetBehavior.from(bottomSheetBinding.getRoot()).setState(STATE_EXPANDED);
        });
    }

    /**
     * The overload used for the default office: it sets only the ProsecutorsOffice before filling
     * and expanding the sheet.
     */
    private void getProsecutorsOffice(Long id) {
        viewModel.getProsecutorsOffice(id).observe(self, prosecutorsOffice -> {
            displayingProsecutorsOffice = prosecutorsOffice;
            moveCameraToSelectedOffice();
            BottomSheetBehavior.from(bottomSheetBinding.getRoot()).setState(STATE_EXPANDED);
        });
    }

    /**
     * Fills the sheet from displayingProsecutorsOffice and centres the camera on that office,
     * doing nothing when no office is shown. An exception raised partway is printed, and the views
     * not yet set keep their previous content.
     */
    private void moveCameraToSelectedOffice() {
        if (displayingProsecutorsOffice == null) return;
        try {
            // The region outline is fetched asynchronously by the region's uid and drawn by
            // addPolygon when it arrives.
            if (displayingProsecutorsOffice.getRegion() != null)
                viewModel.getCoordinatesPolygon(displayingProsecutorsOffice.getRegion().getUid()).observe(self, this::addPolygon);

            // The target is 0.0005 degrees of latitude south of the office, so the office sits
            // slightly above the screen centre; the zoom is 17 with no animation.
            moveCamera(
                new Point(displayingProsecutorsOffice.getLatitude() - 0.0005f, displayingProsecutorsOffice.getLongitude()),
                COMFORTABLE_ZOOM_LEVEL,
                0
            );
            contactsAdapter.updateAdapter(displayingProsecutorsOffice.getContacts());

            String title = displayingProsecutorsOffice.getTitle();
            // Each text block is hidden when its value is null or blank; for example, a title of "
            // " hides the title view.
            boolean isTitleDisplaying = title != null && !title.trim().isEmpty();
            bottomSheetBinding.title.setText(title);
            bottomSheetBinding.title.setVisibility(isTitleDisplaying ? View.VISIBLE : View.GONE);

            String chiefName = displayingProsecutorsOffice.getChiefName();
            boolean isChiefNameDisplaying = chiefName != null && !chiefName.trim().isEmpty();
            bottomSheetBinding.chiefName.setText(chiefName);
            bottomSheetBinding.chiefName.setVisibility(isChiefNameDisplaying ? View.VISIBLE : View.GONE);

            String chiefTitle = displayingProsecutorsOffice.getChiefTitle();
            boolean isChiefTitleDisplaying = chiefTitle != null && !chiefTitle.trim().isEmpty();
            bottomSheetBinding.chiefTitle.setText(chiefTitle);
            bottomSheetBinding.chiefTitle.setVisibility(isChiefTitleDisplaying ? View.VISIBLE : View.GONE);

            // The divider is shown when at least one of the chief's name or title is shown.
            bottomSheetBinding.stroke.setVisibility(isChiefNameDisplaying || isChiefTitleDisplaying ? View.VISIBLE : View.GONE);

            String address = displayingProsecutorsOffice.getAddress();
            boolean isAddressDisplaying = address != null && !address.trim().isEmpty();
            bottomSheetBinding.address.setText(address);
            bottomSheetBinding.clAddress.setVisibility(isAddressDisplaying ? View.VISIBLE : View.GONE);

            // When there is an address, tapping the title or the address copies it; when there is
            // none, click listeners left from a previous office are removed.
            if (isAddressDisplaying) {
                bottomSheetBinding.title.setOnClickListener(view -> copyAddress(address));
                bottomSheetBinding.address.setOnClickListener(view -> copyAddress(address));
            } else {
                bottomSheetBinding.title.setOnClickListener(null);
                bottomSheetBinding.address.setOnClickListener(null);
            }

            boolean isContactsDisplaying = displayingProsecutorsOffice.getContacts() != null && !displayingProsecutorsOffice.getContacts().isEmpty();
            bottomSheetBinding.contactsRecyclerView.setVisibility(isContactsDisplaying ? View.VISIBLE : View.GONE);

            bottomSheetBinding.buildRoute.setOnClickListener(view -> goToMap());
            // A "route" task triggers the route button once and is then cleared, so showing
            // another office does not start a route again.
            if (viewModel.getTask().equals("route")) {
                bottomSheetBinding.buildRoute.performClick();
                viewModel.clearTask();
                viewModel.clearQuery();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the address to the clipboard and shows the address_copy_message confirmation.
     */
    private void copyAddress(String address) {
        ContextExtensions.copyToClipboard(self, address);
        showMessage(self, getString(R.string.address_copy_message));
    }

    /**
     * A callback run after the user's marker is placed from a location fix.
     */
    @FunctionalInterface
    private interface OnMapReady {

        void ready();
    }

    /**
     * Scales the bitmap to the pin size and recycles the input, so callers must not use the bitmap
     * they passed in afterwards. For example, a 140 by 180 source for a normal pin gets a scale of
     * 0.5 by 0.5 and becomes 70 by 90; as a selected pin, the same source gets a scale of about
     * 1.07 by 1.0 and becomes 150 by 180.
     */
    private Bitmap getMarkerResizedBitmap(Bitmap bitmap, boolean isSelected) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) (isSelected ? SELECTED_MARKET_WIDTH : MARKET_WIDTH)) / width;
        float scaleHeight = ((float) (isSelected ? SELECTED_MARKET_HEIGHT : MARKET_HEIGHT)) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        bitmap.recycle();
        return resizedBitmap;
    }

    /**
     * Moves the camera with no azimuth or tilt; time is the length of a linear animation in
     * seconds, and 0 jumps at once.
     */
    private void moveCamera(Point position, float zoom, float time) {
        fragmentBodyBinding.mapView.getMap().move(
                new CameraPosition(position, zoom, 0.0f, 0.0f),
                new Animation(Animation.Type.LINEAR, time), null);
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending location request is cancelled so that its callback does not run against the
        // destroyed view.
        if (mLocationCallback != null)
            LocationServices.getFusedLocationProviderClient(self).removeLocationUpdates(mLocationCallback);

        currentPlace = null;

        // Stops the map view and MapKit that were started in onCreateView.
        fragmentBodyBinding.mapView.onStop();
        MapKitFactory.getInstance().onStop();
        binding = null;
    }
}
