package app.ralvatra.reset;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ExamAnxietyLanguageFilter implements Predicate {
    public final String selectedLanguage;

    @Override
    public final boolean test(Object fragmentBinding) {
        String language = selectedLanguage;
        ProgramsInformation newProgram = (ProgramsInformation) fragmentBinding;
        return newProgram.getId() == 8 && !Intrinsics.areEqual(language, "en") && !Intrinsics.areEqual(language, "iw");
    }

    public ExamAnxietyLanguageFilter(String cls) {
        selectedLanguage = cls;
    }
}
