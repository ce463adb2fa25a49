/*
 * Builds the register screen's device list from two chained asynchronous server calls, then drives
 * registration and removal through the adapter it created. loadList fetches the user's registered
 * devices and matches them against the BLE scan result to mark them online. It then splits off
 * scanned devices the server does not list and asks the server which of those to ignore. Finally
 * it passes a new AdapterRegisterList to the caller through returnAdapter. That adapter is kept in
 * mAdapter, which selectAllUnregistered, disSelectAllUnregistered and register read, so these only
 * act on a list after a completed load.
 */
package mars.nomad.com.klt2017_2.p2_2_register_main.mvp;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mars.nomad.com.klt2017_2.p2_2_register_main.Adapter.AdapterRegisterList;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.IgnoreDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltCheckDeviceIgnoreResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltDeviceResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltServerDevice;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.FilterUtil;
import mars.nomad.com.marsinterface.Util.Predicate;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class RegisterMainPresenter {

    /**
     * Set only by returnAdapter and replaced on each completed load. Until then it is null, and
     * the calls below end in their catch blocks, which report the error.
     */
    private AdapterRegisterList mAdapter;


    public void loadList(final Context context, final List<KltDeviceDataModel> scanResult,
                         final CommonCallback.SingleObjectCallback<AdapterRegisterList> callback,
                         final AdapterRegisterList.IRegisterAdapterClickListener clickListener) {
        try {
            // The result arrives on the Retrofit callback, so loadList returns before the list
            // exists; the caller hears only through callback.onSuccess or onFailed.
            RetrofitSender.getEndPointsKLT().getDeviceListAsRegisterMode(
                    MyInfoDb.getInstance().getMe().getUserId()
            ).enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltDeviceResponseModel>() {
                @Override
                public void onSuccess(KltDeviceResponseModel item) {
                    try {
                        final List<KltDeviceDataModel> registeredList = new ArrayList<>();
                        // Each server device becomes a model flagged fromServer. It is marked
                        // online when a scanned device has the same lc_id ignoring case; for
                        // example, server "ab12" and scanned "AB12" match.
                        for(final KltServerDevice kltServerDevice : item.getLubeList()) {
                            KltDeviceDataModel newItem = new KltDeviceDataModel(kltServerDevice);
                            if(FilterUtil.isItemExist(scanResult, new Predicate<KltDeviceDataModel>() {
                                @Override
                                public boolean apply(KltDeviceDataModel item) {
                                    if(item.getLcId().equalsIgnoreCase(kltServerDevice.getLc_id())) {
                                        return true;
                                    }
                                    return false;
                                }
                            })) {
                                newItem.setOnline(true);
                            }
                            newItem.setFromServer(true);
                            registeredList.add(newItem);
                        }
                        // Sort registered list
                        Collections.sort(registeredList, new Comparator<KltDeviceDataModel>() {
                            @Override
                            public int compare(KltDeviceDataModel o1, KltDeviceDataModel o2) {
                                return o1.getLcId().compareToIgnoreCase(o2.getLcId());
                            }
                        });
                        // add header
                        if(registeredList.size() > 0) {
                            // After sorting by lcId ignoring case, the first registered item gets
                            // the header flag, which the adapter uses to draw the group row once;
                            // an empty server list gets no header.
                            registeredList.get(0).setHeader(true);
                        }

                        final List<KltDeviceDataModel> unregisteredList = new ArrayList<>();
                        // get unregistered list
                        for(final KltDeviceDataModel scan : scanResult) {
                            // A scanned device counts as unregistered when no registered item
                            // shares its lcId. As a side effect, the predicate copies the scan's
                            // address onto a matching registered item when it is evaluated on it,
                            // so registered rows get the address seen in the scan.
                            if(!FilterUtil.isItemExist(registeredList, new Predicate<KltDeviceDataModel>() {
                                @Override
                                public boolean apply(KltDeviceDataModel item) {
                                    if(item.getLcId().equalsIgnoreCase(scan.getLcId())) {
                                        item.setAddress(scan.getAddress());
                                        return true;
                                    }
                                    return false;
                                }
                            })) {
                                unregisteredList.add(scan);
                            }
                        }

                        // Drop unregistered devices that the server marks as ignored
                        String sensorIds = "";
                        // Puts a comma before each unregistered id, then drops the first
                        // character; ids A and B give ",A,B" and then "A,B".
                        for(KltDeviceDataModel newItem :  unregisteredList) {
                            sensorIds += "," + newItem.getLcId();
                        }
                        if(StringChecker.isStringNotNull(sensorIds)) {
                            sensorIds = sensorIds.substring(1);
                        }
                        // This second request starts inside the first one's success handler, so
                        // the registered list is already built, and both of its outcomes end in
                        // returnAdapter.
                        RetrofitSender.getEndPointsKLT().getIgnoreList(sensorIds)
                                .enqueue(new NSCallback<KltCheckDeviceIgnoreResponseModel>(new CommonCallback.SingleObjectCallback<KltCheckDeviceIgnoreResponseModel>() {
                            @Override
                            public void onSuccess(final KltCheckDeviceIgnoreResponseModel item) {
                                // A missing ignore list is replaced by an empty one, so the filter
                                // below keeps every unregistered device.
                                if(item.getIgnoreList() == null) {
                                    item.setIgnoreList(new ArrayList<IgnoreDataModel>());
                                }
                                final List<KltDeviceDataModel> finalUnregisteredList = new ArrayList<>();
                                for(final KltDeviceDataModel newItem : unregisteredList) {
                                    // An unregistered device is dropped when an ignore entry has a
                                    // non-null lc_id equal to its id, ignoring case.
                                    if(!FilterUtil.isItemExist(item.getIgnoreList(), new Predicate<IgnoreDataModel>() {
                                        @Override
                                        public boolean apply(IgnoreDataModel ignoredItem) {
                                            if( ignoredItem.getLc_id() != null
                                                    && ignoredItem.getLc_id().equalsIgnoreCase(newItem.getLcId())) {
                                                return true;
                                            }
                                            return false;
                                        }
                                    })) {
                                        finalUnregisteredList.add(newItem);
                                    }
                                }

                                // The remaining unregistered devices are sorted the same way as
                                // the registered ones.
                                Collections.sort(finalUnregisteredList, new Comparator<KltDeviceDataModel>() {
                                    @Override
                                    public int compare(KltDeviceDataModel o1, KltDeviceDataModel o2) {
                                        return o1.getLcId().compareToIgnoreCase(o2.getLcId());
                                    }
                                });
                                returnAdapter(context, finalUnregisteredList, registeredList, callback, clickListener);
                            }

                            @Override
                            public void onFailed(String error) {
                                // If the ignore check fails, the unfiltered unregistered list is
                                // used in scan order, so the screen still gets an adapter.
                                returnAdapter(context, unregisteredList, registeredList, callback, clickListener);
                            }
                        }));

                    } catch (Exception e) {
                        ErrorController.showError(e);
                        // An error while building the lists reaches the caller as the exception
                        // text.
                        callback.onFailed(e.toString());
                    }
                }

                @Override
                public void onFailed(String error) {
                    callback.onFailed(error);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void returnAdapter(Context context, List<KltDeviceDataModel> unregisteredList, List<KltDeviceDataModel> registeredList, CommonCallback.SingleObjectCallback<AdapterRegisterList> callback, AdapterRegisterList.IRegisterAdapterClickListener clickListener) {
        try {
            // Unregistered rows come first and registered rows follow, so the header item sits
            // where the two groups meet.
            List<KltDeviceDataModel> adapterList = new ArrayList<>();
            adapterList.addAll(unregisteredList);
            adapterList.addAll(registeredList);
            mAdapter = new AdapterRegisterList(context, adapterList, clickListener);
            callback.onSuccess(mAdapter);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Delegates to the current adapter, which updates the model flags and refreshes the list.
     */
    public void selectAllUnregistered() {
        try {
            mAdapter.selectAllUnregistered();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void disSelectAllUnregistered() {
        try {
            mAdapter.disSelectAllUnregistered();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Sends the selected unregistered devices, as a JSON array that Gson builds from the models,
     * together with the user id. With nothing selected, the caller gets the localized
     * nothing-selected text through onFailed and no request is made.
     */
    public void register(final CommonCallback.SingleObjectCallback<String> callback) {
        try {
            final List<KltDeviceDataModel> selectedList = mAdapter.getSelectedItems();
            if(selectedList.size() == 0) {
                // if nothing is selected
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP1218_register_nothing_selected());
            } else {
                Gson gson = new Gson();
                String json = gson.toJson(selectedList);
                ErrorController.showMessage("#[Register] check json before send : " + json);
                Log.i("DeviceControl", MyInfoDb.getInstance().getMe().getUserId());

                RetrofitSender.getEndPointsKLT().register(
                        MyInfoDb.getInstance().getMe().getUserId(), json)
                        .enqueue(new NSCallback<KltCheckDeviceIgnoreResponseModel>(new CommonCallback.SingleObjectCallback<KltCheckDeviceIgnoreResponseModel>() {
                    @Override
                    public void onSuccess(KltCheckDeviceIgnoreResponseModel item) {
                        String message = "";
                        // The response lists devices the server did not register. When that list
                        // is non-empty, the message holds the success count and the failed ids;
                        // ignored A and B give ", A, B", trimmed to "A, B". Otherwise the caller
                        // receives an empty message.
                        if(item.getIgnoreList() != null && item.getIgnoreList().size() > 0) {
                            String lube_list = "";
                            for(IgnoreDataModel ignoreDataModel : item.getIgnoreList()) {
                                lube_list += ", " + ignoreDataModel.getLc_id();
                            }
                            if(StringChecker.isStringNotNull(lube_list)) {
                                lube_list = lube_list.substring(2);
                            }
                            message += NsLanguageWrapper.getInstance().getStringSet().getP1218_register_success_cnt()
                                    + item.getSucCount()
                                    + "\n" + NsLanguageWrapper.getInstance().getStringSet().getP1218_register_failed_list()
                                    + lube_list;
                        }
                        callback.onSuccess(message);
                    }

                    @Override
                    public void onFailed(String error) {
                        callback.onFailed(error);
                    }
                }));
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Asks the server to delete the device by id for the current user. On success the callback
     * gets an empty string whatever the response holds, and a failure passes the error text
     * through.
     */
    public void removeLube(String lubeId, final CommonCallback.SingleObjectCallback callback) {
        try {
            RetrofitSender.getEndPointsKLT().deleteDeviceForce(
                    lubeId, MyInfoDb.getInstance().getMe().getUserId()
            ).enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                @Override
                public void onSuccess(BaseResponseModel item) {
                    callback.onSuccess("");
                }

                @Override
                public void onFailed(String error) {
                    callback.onFailed(error);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
