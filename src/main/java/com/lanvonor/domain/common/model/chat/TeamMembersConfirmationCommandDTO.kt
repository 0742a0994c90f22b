/*
 * Amadeus command whose JSON body goes unchanged to the AmadeusCommandDTO base.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.JsonObject

class TeamMembersConfirmationCommandDTO(
    body: JsonObject,
) : AmadeusCommandDTO(body)
