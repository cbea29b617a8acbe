/*
 * A ViewModel with no fields or methods; it adds nothing beyond ViewModel itself.
 */
package com.dalralia.gen_procuratura.main.news.stories;

import androidx.lifecycle.ViewModel;

public class StoriesViewModel extends ViewModel {
}
