package com.lanvonor.data.adviceengine

/**
 * Action to the FitStats landing page. Its "data" object carries nothing the app reads.
 */
class TransitionFitstatsLPActionDataDTO : PromotionContentActionDTO()
