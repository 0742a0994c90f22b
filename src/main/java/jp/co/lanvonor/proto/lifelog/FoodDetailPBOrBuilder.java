/*
 * Read accessors shared by the food-detail message and its builder. Text fields come both as
 * String and as raw ByteString, and energy comes as both kilocalories and joules. The contract
 * also covers a repeated nutrient list, an optional menu type with a presence check, and which
 * case of the manufacturer oneof is set.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface FoodDetailPBOrBuilder extends
    MessageLiteOrBuilder {

  String getName();
  ByteString
      getNameBytes();

  String getNameYomi();
  ByteString
      getNameYomiBytes();

  String getUnitName();
  ByteString
      getUnitNameBytes();

  float getQuantity();

  String getManufacturer();
  ByteString
      getManufacturerBytes();

  float getKiloCalorie();

  float getJoule();

  List<NutrientPB> 
      getNutrientsList();
  NutrientPB getNutrients(int index);
  int getNutrientsCount();

  boolean hasMenuType();
  MenuTypePB getMenuType();

  public FoodDetailPB.OptionalManufacturerCase getOptionalManufacturerCase();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
