/*
 * Builds FoodsResponse messages, writes them to bytes and parses them back with the generated
 * parser, then compares fields. The cases cover the error info with the backend errors and a
 * nested nutrient, a response with no errors, and two messages joined byte for byte, which
 * protobuf parses as one merged message.
 */
package jp.co.lanvonor.proto.lifelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jp.co.lanvonor.proto.BackendError;
import jp.co.lanvonor.proto.ErrorInfo;
import org.junit.Test;

/**
 * FoodsResponse (the meal-history answer) read back through its generated parser, as Retrofit's
 * protobuf converter does.
 */
public class FoodsResponseErrorsTest {

  private static FoodsResponse roundTrip(FoodsResponse response) throws Exception {
    // Writes the message to bytes and reads it back, as a response body would be read.
    return FoodsResponse.parser().parseFrom(response.toByteArray());
  }

  @Test
  public void errorsAndNutrientsSurviveTheWire() throws Exception {
    // One food with one nutrient, an error info, and two backend errors whose order is checked
    // below.
    FoodsResponse sent = FoodsResponse.newBuilder()
        .addFoods(FoodPB.newBuilder().setId(7L).setDetail(FoodDetailPB.newBuilder()
            .addNutrients(NutrientPB.newBuilder()
                .setIdentifier("salt").setName("食塩").setAmount(2.5F).setUnit("g"))))
        .setErrorInfo(ErrorInfo.newBuilder().setCode("F0005").setMessage("一部取得できませんでした"))
        .addBackendErrors(BackendError.newBuilder().setCode("B1").setMessage("first"))
        .addBackendErrors(BackendError.newBuilder().setCode("B2").setMessage("second"))
        .build();

    FoodsResponse read = roundTrip(sent);

    assertTrue(read.hasErrorInfo());
    assertEquals("一部取得できませんでした", read.getErrorInfo().getMessage());
    assertEquals("F0005", read.getErrorInfo().getCode());
    assertEquals(2, read.getBackendErrorsCount());
    assertEquals("first", read.getBackendErrors(0).getMessage());
    assertEquals("B2", read.getBackendErrors(1).getCode());
    NutrientPB nutrient = read.getFoods(0).getDetail().getNutrients(0);
    assertEquals("salt", nutrient.getIdentifier());
    // A delta of 0 demands the exact value; 2.5 is exact in binary, so the float survives
    // unchanged.
    assertEquals(2.5F, nutrient.getAmount(), 0F);
    assertEquals("g", nutrient.getUnit());
  }

  @Test
  public void responseWithoutErrorsReadsEmptyDefaults() throws Exception {
    FoodsResponse read = roundTrip(FoodsResponse.newBuilder()
        .addFoods(FoodPB.newBuilder().setId(1L)).build());

    // With no error info set, the has-check is false, yet the getter returns a default instance
    // whose strings are empty, not null.
    assertFalse(read.hasErrorInfo());
    assertEquals("", read.getErrorInfo().getMessage());
    assertEquals(0, read.getBackendErrorsCount());
  }

  @Test
  public void concatenatedMessagesMergeErrorInfoAndAppendBackendErrors() throws Exception {
    byte[] first = FoodsResponse.newBuilder()
        .setErrorInfo(ErrorInfo.newBuilder().setCode("F0004").setMessage("bad request"))
        .addBackendErrors(BackendError.newBuilder().setMessage("a")).build().toByteArray();
    byte[] second = FoodsResponse.newBuilder()
        .setErrorInfo(ErrorInfo.newBuilder().setMessage("retry later"))
        .addBackendErrors(BackendError.newBuilder().setMessage("b")).build().toByteArray();
    // The two encodings joined byte for byte, first then second.
    byte[] both = new byte[first.length + second.length];
    System.arraycopy(first, 0, both, 0, first.length);
    System.arraycopy(second, 0, both, first.length, second.length);

    // Parsing joined bytes merges them: singular message fields merge field by field, and repeated
    // fields append.
    FoodsResponse read = FoodsResponse.parser().parseFrom(both);

    // The later message wins only where it carries a value; an empty code keeps the earlier one.
    assertEquals("retry later", read.getErrorInfo().getMessage());
    assertEquals("F0004", read.getErrorInfo().getCode());
    // The backend errors append in order, "a" from the first message and then "b" from the second.
    assertEquals(2, read.getBackendErrorsCount());
    assertEquals("b", read.getBackendErrors(1).getMessage());
  }
}
