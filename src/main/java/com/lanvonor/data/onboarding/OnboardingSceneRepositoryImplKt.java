package com.lanvonor.data.onboarding;

import co.jp.lanvonor.domain.common.Image;

import com.lanvonor.data.image.ImageDto;
import com.lanvonor.data.newchat.MessageDTOKt;
import com.lanvonor.data.onboarding.renewal.Button;
import com.lanvonor.data.onboarding.renewal.scenario.block.ClosingDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.GachaTopDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.GetMileDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.GetStepGachaTicketDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.HealthActivityBriefDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.IntroDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.MileDetailBriefDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.RankBriefDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.StepRecordBriefDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.ToMileDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.ToOptionalServiceDto;
import com.lanvonor.data.onboarding.renewal.scenario.block.ToStepGachaDto;
import com.lanvonor.domain.tutorial.Finger;
import com.lanvonor.domain.tutorial.FingerFocusPosition;
import com.lanvonor.domain.tutorial.TutorialLog;
import com.lanvonor.domain.tutorial.TutorialScenarioBlock;
import com.lanvonor.domain.tutorial.TutorialScreen;

public final class OnboardingSceneRepositoryImplKt {
    // Accessors exposing the private converters below.
    public static final TutorialScenarioBlock access$toDomain(ClosingDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(GachaTopDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(GetMileDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(GetStepGachaTicketDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(HealthActivityBriefDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(IntroDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(MileDetailBriefDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(RankBriefDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(StepRecordBriefDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(ToMileDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(ToOptionalServiceDto dto) {
        return toDomain(dto);
    }

    public static final TutorialScenarioBlock access$toDomain(ToStepGachaDto dto) {
        return toDomain(dto);
    }

    /**
     * Baseline recipe that most converters repeat: no Finger, actionBtnVisible set only by the
     * button's presence, and both trailing boolean flags left false.
     */
    static final TutorialScenarioBlock toDomain(IntroDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.Intro.INSTANCE;
        String content = dto.getText();
        // A missing top image leaves the image null rather than failing, so the block is built
        // without an image.
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;
        // Visibility depends only on whether the button object exists, not on its text. A button
        // whose text is null still gives actionBtnVisible true, paired with the label "".
        if (dto.getButton() != null) {
            actionBtnVisible = true;
        }
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        // Yields "IntroDto", so the type tag follows the DTO class name and changes if that class
        // is renamed.
        String tutorialType = IntroDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        // Short-circuit order matters: when button is null the assignment in the right operand
        // never runs. Both null cases fall back to an empty label, so the block never receives a
        // null button text.
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        // Constructor argument order: image, content, screen, finger (null here),
        // actionBtnVisible, two false flags, log, type tag, label, title. The sixth slot is the
        // one the GachaTop converter names hasCloseOption.
        return new TutorialScenarioBlock(domain, content, tutorialScreen, null, actionBtnVisible, false, false, log, tutorialType, text, dto.getTitle());
    }

    /**
     * Same as the Intro converter except for the StepRecordBrief screen and the tag
     * "StepRecordBriefDto".
     */
    static final TutorialScenarioBlock toDomain(StepRecordBriefDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.StepRecordBrief.INSTANCE;
        String content = dto.getText();
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;
        if (dto.getButton() != null) {
            actionBtnVisible = true;
        }
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        String tutorialType = StepRecordBriefDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        return new TutorialScenarioBlock(domain, content, tutorialScreen, null, actionBtnVisible, false, false, log, tutorialType, text, dto.getTitle());
    }

    /**
     * Same as the Intro converter except for the GetStepGachaTicket screen and the tag
     * "GetStepGachaTicketDto".
     */
    static final TutorialScenarioBlock toDomain(GetStepGachaTicketDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.GetStepGachaTicket.INSTANCE;
        String content = dto.getText();
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;
        if (dto.getButton() != null) {
            actionBtnVisible = true;
        }
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        String tutorialType = GetStepGachaTicketDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        return new TutorialScenarioBlock(domain, content, tutorialScreen, null, actionBtnVisible, false, false, log, tutorialType, text, dto.getTitle());
    }

    /**
     * Differs from the Intro converter only by attaching a Finger. This converter and the ToMile
     * one are the only two that pass a non-null Finger; all the others pass null.
     */
    static final TutorialScenarioBlock toDomain(ToStepGachaDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.ToStepGacha.INSTANCE;
        String content = dto.getText();
        // Built with the float 180.0f and the RENEWAL_TO_STEP_GACHA position. A new Finger is
        // created per call, so blocks from separate calls never share one instance.
        Finger finger = new Finger(180.0f, FingerFocusPosition.RENEWAL_TO_STEP_GACHA);
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;
        if (dto.getButton() != null) {
            actionBtnVisible = true;
        }
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        String tutorialType = ToStepGachaDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        return new TutorialScenarioBlock(domain, content, tutorialScreen, finger, actionBtnVisible, false, false, log, tutorialType, text, dto.getTitle());
    }

    /**
     * Reads the button label like the others but never consults the button for visibility. For a
     * button with text "Go", the result has the label "Go" but actionBtnVisible false.
     */
    static final TutorialScenarioBlock toDomain(GachaTopDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.GachaTop.INSTANCE;
        String content = dto.getText();
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;

        // Exists only to name the sixth constructor argument; nothing here changes it, so it is
        // passed as false.
        boolean hasCloseOption = false;
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        String tutorialType = GachaTopDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        return new TutorialScenarioBlock(domain, content, tutorialScreen, null, actionBtnVisible, hasCloseOption, false, log, tutorialType, text, dto.getTitle());
    }

    /**
     * Same as the Intro converter except for the GetMile screen and the tag "GetMileDto".
     */
    static final TutorialScenarioBlock toDomain(GetMileDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.GetMile.INSTANCE;
        String content = dto.getText();
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;
        if (dto.getButton() != null) {
            actionBtnVisible = true;
        }
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        String tutorialType = GetMileDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        return new TutorialScenarioBlock(domain, content, tutorialScreen, null, actionBtnVisible, false, false, log, tutorialType, text, dto.getTitle());
    }

    /**
     * Same as the Intro converter except for the HealthActivityBrief screen and the tag
     * "HealthActivityBriefDto".
     */
    static final TutorialScenarioBlock toDomain(HealthActivityBriefDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.HealthActivityBrief.INSTANCE;
        String content = dto.getText();
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;
        if (dto.getButton() != null) {
            actionBtnVisible = true;
        }
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        String tutorialType = HealthActivityBriefDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        return new TutorialScenarioBlock(domain, content, tutorialScreen, null, actionBtnVisible, false, false, log, tutorialType, text, dto.getTitle());
    }

    /**
     * Same as the Intro converter except for the RankBrief screen and the tag "RankBriefDto".
     */
    static final TutorialScenarioBlock toDomain(RankBriefDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.RankBrief.INSTANCE;
        String content = dto.getText();
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;
        if (dto.getButton() != null) {
            actionBtnVisible = true;
        }
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        String tutorialType = RankBriefDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        return new TutorialScenarioBlock(domain, content, tutorialScreen, null, actionBtnVisible, false, false, log, tutorialType, text, dto.getTitle());
    }

    /**
     * Never reads the DTO's button, so actionBtnVisible is always false here: a DTO with a button
     * and one without produce the same block. The image, text and title are still taken from the
     * DTO.
     */
    static final TutorialScenarioBlock toDomain(ToMileDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        String content = dto.getText();
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.ToMile.INSTANCE;
        // Same Finger slot as the ToStepGacha converter, but with 0.0f and the BOTTOM_NAV_MILE
        // position.
        Finger finger = new Finger(0.0f, FingerFocusPosition.BOTTOM_NAV_MILE);
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        // The button text is the block's default ("次へ"), whatever the DTO's button says.
        return new TutorialScenarioBlock(domain, content, tutorialScreen, finger, false, false, false, TutorialLog.NavigationTutorialLog.INSTANCE, ToMileDto.class.getSimpleName(), "次へ", dto.getTitle());
    }

    /**
     * Same as the Intro converter except for the MileDetailBrief screen and the tag
     * "MileDetailBriefDto".
     */
    static final TutorialScenarioBlock toDomain(MileDetailBriefDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.MileDetailBrief.INSTANCE;
        String content = dto.getText();
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;
        if (dto.getButton() != null) {
            actionBtnVisible = true;
        }
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        String tutorialType = MileDetailBriefDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        return new TutorialScenarioBlock(domain, content, tutorialScreen, null, actionBtnVisible, false, false, log, tutorialType, text, dto.getTitle());
    }

    /**
     * Same as the Intro converter except for the Closing screen and the tag "ClosingDto".
     */
    static final TutorialScenarioBlock toDomain(ClosingDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.Closing.INSTANCE;
        String content = dto.getText();
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;
        if (dto.getButton() != null) {
            actionBtnVisible = true;
        }
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        String tutorialType = ClosingDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        return new TutorialScenarioBlock(domain, content, tutorialScreen, null, actionBtnVisible, false, false, log, tutorialType, text, dto.getTitle());
    }

    /**
     * ToOptionalServiceDto maps to the ToOptionalService screen. It gives the same result as
     * Intro, and hasCloseOption stays false.
     */
    static final TutorialScenarioBlock toDomain(ToOptionalServiceDto dto) {
        ImageDto.ImageDetailsDto topImage = dto.getTopImage();
        Image domain = null;
        TutorialScreen tutorialScreen = TutorialScreen.RenewalAppTutorialScreen.ToOptionalService.INSTANCE;
        String content = dto.getText();
        if (topImage != null) {
            domain = MessageDTOKt.toImage(topImage);
        }
        boolean actionBtnVisible = false;
        boolean hasCloseOption = false;
        // Unlike the GachaTop converter, visibility here follows the button's presence, so a DTO
        // with a button yields actionBtnVisible true even when the button's text is null.
        if (dto.getButton() != null) {
            actionBtnVisible = true;
        }
        TutorialLog.NavigationTutorialLog log = TutorialLog.NavigationTutorialLog.INSTANCE;
        String tutorialType = ToOptionalServiceDto.class.getSimpleName();
        Button button = dto.getButton();
        String text;
        if (button == null || (text = button.getText()) == null) {
            text = "";
        }
        // The result carries the ToOptionalService screen and the tag "ToOptionalServiceDto";
        // every other field is derived exactly as in the Intro converter.
        return new TutorialScenarioBlock(domain, content, tutorialScreen, null, actionBtnVisible, hasCloseOption, false, log, tutorialType, text, dto.getTitle());
    }
}
