/*
 * Declares one fetch that emits the whole list of MySpaceBanner items at once.
 */
package com.lanvonor.domain.nec.lspfsvc;

import io.reactivex.Single;

import java.util.List;

public interface MySpaceBannerRepository {
    Single<List<MySpaceBanner>> fetch();
}
