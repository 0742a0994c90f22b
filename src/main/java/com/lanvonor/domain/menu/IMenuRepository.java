/*
 * Supplies the Menu as an RxJava Single, which emits one value or an error.
 */
package com.lanvonor.domain.menu;

import io.reactivex.Single;

public interface IMenuRepository {

    Single<Menu> fetch();

}
