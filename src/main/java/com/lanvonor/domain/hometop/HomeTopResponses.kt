package com.lanvonor.domain.hometop

/** What the home top request answers. */
typealias HomeTopResponse = HomeTop

/** What the badges request answers. */
typealias BadgesResponse = Badges

/** What the home banner requests (top and below) answer. */
typealias TopBannerResponses = HomeBanners
