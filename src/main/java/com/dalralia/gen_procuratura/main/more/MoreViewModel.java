/*
 * Holds state for the More screens: it forwards loading flags, management lists and biography
 * lookups from the MoreRepository singleton, and republishes document results into its own
 * LiveData. The document search text and date range live in static fields, so every MoreViewModel
 * instance shares them and they outlast any one screen. Callers set the query and dates first,
 * then call setDocumentType, which reads them at that moment.
 */
package com.dalralia.gen_procuratura.main.more;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DocumentItem;
import com.dalralia.gen_procuratura.main.more.management.ManagementItem;

import java.util.List;

public class MoreViewModel extends AndroidViewModel {

    private final MoreRepository moreRepository;
    /**
     * Starts at null, and removeDocumentUrlData resets it to null, so observers must treat null as
     * meaning no document.
     */
    private final MutableLiveData<String> documentfileUrl = new MutableLiveData<>(null);
    private final MutableLiveData<List<DocumentItem>> documentsByType = new MutableLiveData<>(null);

    private static String documentSearchQuery = "";
    private static String documentSearchStartDate = "";
    private static String documentSearchEndDate = "";

    public MoreViewModel(Application application) {
        super(application);
        moreRepository = MoreRepository.INSTANCE;
    }

    public LiveData<Boolean> isManagementLoading() {
        return moreRepository.isManagementLoading();
    }

    public LiveData<Boolean> isDocumentsLoading() {
        return moreRepository.isDocumentsLoading();
    }

    public LiveData<Boolean> isManagementByIdLoading() {
        return moreRepository.isManagementByIdLoading();
    }

    public LiveData<String> getDocumentUrl() {
        return documentfileUrl;
    }

    public void setDocumentSearchQuery(String _query) {
        documentSearchQuery = _query;
    }

    public void setDocumentSearchDate(String _startDate, String _endDate) {
        documentSearchStartDate = _startDate;
        documentSearchEndDate = _endDate;
    }

    public String getDocumentSearchQuery() {
        return documentSearchQuery;
    }

    public String getDocumentSearchStartDate() {
        return documentSearchStartDate;
    }

    public String getDocumentSearchEndDate() {
        return documentSearchEndDate;
    }

    public void removeDocumentUrlData() {
        documentfileUrl.setValue(null);
    }

    /**
     * For each url emitted for documentId, it removes this owner's observers from the LiveData
     * returned by a fresh loadDocumentById call. It then sets the url with setValue from the
     * observer callback on the main thread.
     */
    public void setDocumentIdData(LifecycleOwner _lifecycleOwner, int documentId) {
        moreRepository.loadDocumentById(documentId)
                .observe(_lifecycleOwner, url -> {
                    moreRepository.loadDocumentById(documentId).removeObservers(_lifecycleOwner);
                    documentfileUrl.setValue(url);
                });
    }

    public LiveData<List<DocumentItem>> getDocumentsByType() {
        return documentsByType;
    }

    /**
     * Returns the repository's LiveData directly, so the caller observes it without this view
     * model caching the result.
     */
    public LiveData<String> getManagementBiographyById(String _id) {
        return moreRepository.loadManagementById(_id);
    }

    /**
     * Results are forwarded with postValue, so they reach documentsByType asynchronously. The
     * search values used are the ones stored at the moment of the call.
     */
    public void setDocumentType(LifecycleOwner _lifecycleOwner, String type) {
        // Type "0" means all document types
        if (type.equals("0")) {
            moreRepository
                    .loadAllDocuments(documentSearchQuery, documentSearchStartDate, documentSearchEndDate)
                    .observe(_lifecycleOwner, documentsByType::postValue);
        } else {
            moreRepository
                    .loadDocumentsByType(type, documentSearchQuery, documentSearchStartDate, documentSearchEndDate)
                    .observe(_lifecycleOwner, documentsByType::postValue);
        }
    }

    public LiveData<List<ManagementItem>> getManagement() {
        return moreRepository.loadManagement();
    }

    public LiveData<List<ManagementItem>> getMassMedia() {
        return moreRepository.loadMassMediaEmployees();
    }

}
