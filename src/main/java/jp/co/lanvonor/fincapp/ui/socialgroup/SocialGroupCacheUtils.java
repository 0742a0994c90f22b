/*
 * Process-wide in-memory cache of social groups, their invitation lists and their member lists,
 * each kept in its own static SparseArray keyed by group ID. Deleting a group drops its entry from
 * all three maps, and clear empties them all at once. Lists are stored and returned by reference,
 * so callers, putInvitations and the remove methods all act on the same list objects.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup;

import android.util.SparseArray;

import com.lanvonor.domain.users.domainobject.FincUserId;

import java.util.Iterator;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.Member;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.Invitation;

public abstract class SocialGroupCacheUtils {
    /**
     * Maps group ID to group; getSocialGroup returns null for any ID that is not present.
     */
    private static SparseArray<SocialGroup> socialGroupMap = new SparseArray<>();
    private static SparseArray<List<Invitation>> invitationMap = new SparseArray<>();

    private static SparseArray<List<Member>> memberMap = new SparseArray<>();

    public static SocialGroup getSocialGroup(int groupId) {
        return socialGroupMap.get(groupId);
    }

    /**
     * Behaves exactly like putSocialGroup and replaces any group already stored under this ID.
     */
    public static void createSocialGroup(int groupId, SocialGroup group) {
        socialGroupMap.put(groupId, group);
    }

    public static void putSocialGroup(int groupId, SocialGroup group) {
        socialGroupMap.put(groupId, group);
    }

    /**
     * Also drops that group's invitation and member lists, so no entries are left under the
     * deleted ID.
     */
    public static void deleteSocialGroup(int groupId) {
        socialGroupMap.remove(groupId);
        removeInvitations(groupId);
        removeMembers(groupId);
    }

    /**
     * Returns the cached list itself, or null when nothing is stored for the ID.
     */
    public static List<Invitation> getInvitationsBySocialGroupId(int groupId) {
        return invitationMap.get(groupId);
    }

    public static void createInvitations(int groupId, List<Invitation> invitations) {
        invitationMap.put(groupId, invitations);
    }

    public static void createMyInvitations(List<Invitation> invitations) {
        // Stores the user's own invitations under key -1, so calling removeInvitation or
        // deleteSocialGroup with -1 acts on this list.
        invitationMap.put(-1, invitations);
    }

    /**
     * Merges only when a list is already cached for groupId; otherwise the call does nothing. Each
     * invitation is then filed under its own group's ID, not under groupId.
     */
    public static void putInvitations(int groupId, List<Invitation> invitations) {
        if (invitationMap.get(groupId) != null) {
            for (Invitation i: invitations) {
                putInvitation(i);
            }
        }
    }

    private static void putInvitation(Invitation invitation) {
        // The target list is chosen by the invitation's group, e.g. an invitation for group 7
        // passed with groupId 5 goes into group 7's list, and only if that list exists.
        int id = invitation.getSocialGroup().getSocialGroupId();

        List<Invitation> value = invitationMap.get(id);
        if (value != null) {
            for(int i = 0; i < value.size(); i++) {
                // An equal invitation already in the list is replaced at the same position; if
                // none is found, the new one is appended at the end.
                if (invitation.equals(value.get(i))) {
                    invitationMap.get(id).set(i, invitation);
                    return;
                }
            }
            // Adds to the cached list in place, so that list must allow additions; an unmodifiable
            // list would throw UnsupportedOperationException here.
            invitationMap.get(id).add(invitation);
        }
    }

    private static void removeInvitations(int groupId) {
        invitationMap.remove(groupId);
    }

    /**
     * Removes every invitation in the group whose invitee has the given user ID, editing the
     * cached list in place; a missing or empty list is left alone.
     */
    public static void removeInvitation(int groupId, FincUserId fincUserId) {
        List<Invitation> invitations = invitationMap.get(groupId);

        if (invitations != null && !invitations.isEmpty()) {
            Iterator<Invitation> ite = invitations.iterator();

            while (ite.hasNext()) {
                Invitation i = ite.next();

                if (i.getInviteTo().getFincUserId().equals(fincUserId)) {
                    // Removal goes through the iterator so the loop can continue after an element
                    // is dropped; calling list.remove inside a for-each loop would throw
                    // ConcurrentModificationException.
                    ite.remove();
                }
            }
        }
    }

    public static List<Member> getMembersBySocialGroupId(int groupId) {
        return memberMap.get(groupId);
    }

    public static void createMembers(int groupId, List<Member> members) {
        memberMap.put(groupId, members);
    }

    private static void removeMembers(int groupId) {
        memberMap.remove(groupId);
    }

    /**
     * Removes all members with the given user ID from the cached list in place; a group with no
     * cached list is ignored.
     */
    public static void removeMember(int groupId, FincUserId fincUserId) {
        List<Member> members = memberMap.get(groupId);
        if (members == null) {
            return;
        }
        Iterator<Member> ite = members.iterator();

        while (ite.hasNext()) {
            Member m = ite.next();

            if (m.getFincUserId().equals(fincUserId)) {
                ite.remove();
            }
        }
    }

    /**
     * Empties all three caches together, including the user's own invitations stored under -1.
     */
    public static void clear() {
        socialGroupMap.clear();
        invitationMap.clear();
        memberMap.clear();
    }
}
