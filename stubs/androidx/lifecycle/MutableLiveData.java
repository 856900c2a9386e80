// Stand-in for AndroidX Lifecycle's MutableLiveData.
package androidx.lifecycle;

/**
 * Has no setValue or postValue, unlike AndroidX's.
 */
public class MutableLiveData extends LiveData {
    public MutableLiveData() {
    }
}
