package jp.co.lanvonor.fincapp.di;

/** Marker interface for classes that receive injection */
public interface Injectable {}
