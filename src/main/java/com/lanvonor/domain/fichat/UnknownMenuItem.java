package com.lanvonor.domain.fichat;

import evmero.ChatMenuItem;

public final class UnknownMenuItem implements ChatMenuItem.ChatMenuItemAction {
   public static final UnknownMenuItem INSTANCE = new UnknownMenuItem();

   private UnknownMenuItem() {
   }
}
