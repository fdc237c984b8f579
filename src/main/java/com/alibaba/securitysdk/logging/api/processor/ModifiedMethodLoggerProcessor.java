/*
 * An annotation processor that finds methods annotated with ModifiedMethodLogger, reports compile
 * errors for those returning void, returning anything but String, or taking no parameters, and
 * then rewrites each such method's syntax tree so its return value is logged before it is
 * returned. init pulls javac's internal services out of the processing environment, and process
 * feeds each annotated method first to checkMethods and then to weave. weave hands the method tree
 * to a ModifiedMethodLoggerTranslator built from those shared services. The checks only print
 * diagnostics, so weaving still runs after them.
 */
package com.alibaba.securitysdk.logging.api.processor;

import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.annotations.ModifiedMethodLogger;
import com.sun.tools.javac.api.JavacTrees;
import com.sun.tools.javac.code.Symtab;
import com.sun.tools.javac.jvm.ClassReader;
import com.sun.tools.javac.processing.JavacProcessingEnvironment;
import com.sun.tools.javac.tree.JCTree;
import com.sun.tools.javac.tree.TreeMaker;
import com.sun.tools.javac.tree.TreeTranslator;
import com.sun.tools.javac.util.Context;
import com.sun.tools.javac.util.Names;

import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.tools.Diagnostic;

/**
 * @see ModifiedMethodLogger
 * check if there are illegal methods and generate return-with-sdk-log-msg methods
 */
@SupportedSourceVersion(SourceVersion.RELEASE_6)
@SupportedAnnotationTypes("com.alibaba.securitysdk.logging.api.annotations.ModifiedMethodLogger")
public class ModifiedMethodLoggerProcessor extends AbstractProcessor {

    private JavacTrees trees;
    private Messager messager;
    private TreeMaker maker;
    private Names names;
    private Symtab syms;
    private ClassReader classReader;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        messager = processingEnv.getMessager();
        trees = JavacTrees.instance(processingEnv);
        // The cast works only under javac's own processing environment; its Context is the
        // per-compilation registry that each instance(...) call below reads its shared service
        // from.
        Context context = ((JavacProcessingEnvironment) processingEnv).getContext();
        maker = TreeMaker.instance(context);
        names = Names.instance(context);
        syms = Symtab.instance(context);
        classReader = ClassReader.instance(context);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {

        // Only the one supported annotation type can appear here, so this outer loop has at most
        // one pass per round.
        for (TypeElement te : annotations) {

            for (Element element : roundEnv.getElementsAnnotatedWith(te)) {

                // Elements of any other kind carrying the annotation are skipped without a
                // diagnostic.
                if (element.getKind() == ElementKind.METHOD) {
                    ExecutableElement ee = (ExecutableElement) element;
                    // The constant is read here because the translator needs it to name the enum
                    // value in the generated log call.
                    SecType secType = ee.getAnnotation(ModifiedMethodLogger.class).secType();

                    // if satisfy the cond
                    checkMethods(ee);

                    // do weave
                    weave(secType, element);
                }
            }
        }
        // Returning true claims the annotation, so no later processor is offered it.
        return true;
    }

    /**
     * @param executableElement the jcmethoddecl node need to check
     */
    private void checkMethods(ExecutableElement executableElement) {

        TypeMirror methodReturnType = executableElement.getReturnType();
        // Void is tested first so it gets its own message; for a String return, toString gives
        // "java.lang.String", which matches the canonical name and passes.
        if (methodReturnType.getKind().equals(TypeKind.VOID)) {
            messager.printMessage(Diagnostic.Kind.ERROR,
                String.format("Method '%s.%s' annotated with @ModifiedMethodLogger should not return void",
                    executableElement.getEnclosingElement().getSimpleName(), executableElement.getSimpleName()));
        } else if (!methodReturnType.toString().equals(String.class.getCanonicalName())) { // only string supported
            messager.printMessage(Diagnostic.Kind.ERROR,
                String.format("Declared return type of method '%s.%s' should be String",
                    executableElement.getEnclosingElement().getSimpleName(), executableElement.getSimpleName()));
        }

        // The translator passes parameter 0 to the log call, which is why at least one parameter
        // is required.
        List<? extends VariableElement> paramVarList = executableElement.getParameters();
        if (paramVarList.isEmpty()) {
            messager.printMessage(Diagnostic.Kind.ERROR,
                String.format("Method '%s.%s' annotated with @ModifiedMethodLogger should have at least one params",
                    executableElement.getEnclosingElement().getSimpleName(), executableElement.getSimpleName()));
        }
    }

    /**
     * Weave custom new logger init and log function to origin method.
     *
     * @param secType the security type passed to the generated log call
     * @param element target method element in class tree
     */
    private void weave(SecType secType, Element element) {

        // For a method element this yields its JCMethodDecl, so accept below lands in the
        // translator's visitMethodDef.
        JCTree jcTree = trees.getTree(element);

        // do real weaving
        TreeTranslator modifiedMethodLoggerTranslator = new ModifiedMethodLoggerTranslator(
            secType, trees, messager, maker, names, syms, classReader
        );
        // A fresh translator is made for each method because each carries that method's own
        // secType.
        jcTree.accept(modifiedMethodLoggerTranslator);
    }
}
