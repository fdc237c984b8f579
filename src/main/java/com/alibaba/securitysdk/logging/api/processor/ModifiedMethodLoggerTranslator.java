/*
 * Rewrites one annotated method body so its return value is logged before it is returned.
 * visitMethodDef takes the first parameter and the body statements; makeGetterMethodDecl keeps
 * every top-level non-return statement in order, takes the expression of the last top-level
 * return, and appends four generated statements: a final logger obtained from
 * LoggerManager.getLogger, a final String holding that expression, a log call with the secType
 * constant, the first parameter and that String, and a return of it. Class symbols for the logger,
 * the manager and the SecType enum are entered into the symbol table once, in the constructor, so
 * the generated qualified names refer to those classes.
 */
package com.alibaba.securitysdk.logging.api.processor;

import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.factories.LoggerManager;
import com.alibaba.securitysdk.logging.api.loggers.SecurityModifiedLogger;
import com.sun.tools.javac.api.JavacTrees;
import com.sun.tools.javac.code.Flags;
import com.sun.tools.javac.code.Symbol.ClassSymbol;
import com.sun.tools.javac.code.Symtab;
import com.sun.tools.javac.jvm.ClassReader;
import com.sun.tools.javac.tree.JCTree;
import com.sun.tools.javac.tree.JCTree.JCExpression;
import com.sun.tools.javac.tree.JCTree.JCExpressionStatement;
import com.sun.tools.javac.tree.JCTree.JCFieldAccess;
import com.sun.tools.javac.tree.JCTree.JCMethodInvocation;
import com.sun.tools.javac.tree.JCTree.JCReturn;
import com.sun.tools.javac.tree.JCTree.JCStatement;
import com.sun.tools.javac.tree.JCTree.JCVariableDecl;
import com.sun.tools.javac.tree.TreeMaker;
import com.sun.tools.javac.tree.TreeTranslator;
import com.sun.tools.javac.util.List;
import com.sun.tools.javac.util.ListBuffer;
import com.sun.tools.javac.util.Names;

import javax.annotation.processing.Messager;

/**
 * Use javac api to translate trees to generate new log info return methods.
 * <p/>
 * <code>
 * SecurityModifiedLogger _apt_gen_logger = LoggerManager.getLogger(SecurityModifiedLogger.class);
 * String _apt_gen_return = {oldReturnExpression};
 * _apt_gen_logger.log(SecType.XXX, {firstParamName}, _apt_gen_return);
 * return _apt_gen_return;
 * </code>
 */
public class ModifiedMethodLoggerTranslator extends TreeTranslator {

    /**
     * Used with isInstance and cast to pick out top-level return statements while scanning the
     * body.
     */
    private static final java.lang.Class<JCReturn> JCRETURN_CLASS = JCReturn.class;
    /**
     * Fixed local names: the generated statements refer to each other only through these two
     * identifiers.
     */
    private static final String DEFAULT_LOGGER_NAME = "_apt_gen_logger";
    private static final String DEFAULT_RETURN_NAME = "_apt_gen_return";

    private final SecType secType;
    private final JavacTrees trees;
    private final Messager messager;
    private final TreeMaker maker;
    private final Names names;
    private final Symtab syms;
    private final ClassReader classReader;

    // Symbols
    private final ClassSymbol securityModifiedLoggerClassSymbol;
    private final ClassSymbol loggerManagerClassSymbol;
    private final ClassSymbol secTypeClassSymbol;

    ModifiedMethodLoggerTranslator(SecType secType, JavacTrees trees, Messager messager, TreeMaker maker, Names names, Symtab syms, ClassReader classReader) {

        this.secType = secType;
        this.trees = trees;
        this.messager = messager;
        this.maker = maker;
        this.names = names;
        this.syms = syms;
        this.classReader = classReader;

        // load symbols
        this.securityModifiedLoggerClassSymbol = loadClassSymbol(SecurityModifiedLogger.class);
        this.loggerManagerClassSymbol = loadClassSymbol(LoggerManager.class);
        // The class of the given constant qualifies the constant's name in the generated log call.
        this.secTypeClassSymbol = loadClassSymbol(secType.getClass());
    }

    @Override
    public void visitMethodDef(JCTree.JCMethodDecl jcMethodDecl) {

        // Only the first parameter is logged; its name is reused as an identifier in the log call.
        JCVariableDecl paramVarDecl = (JCVariableDecl) jcMethodDecl.getParameters().get(0);
        List<JCStatement> statements = jcMethodDecl.getBody().getStatements();
        // The body is replaced before super.visitMethodDef so the translator goes on to walk the
        // new statements.
        jcMethodDecl.getBody().stats = makeGetterMethodDecl(secType, paramVarDecl, statements);
        super.visitMethodDef(jcMethodDecl);
    }

    /**
     * Transform the <code>JCStatement</code> List to new statements that log and then return.
     *
     * @param statements including origin ListBuffer of params and value node.
     * @return weaved statements with new logic.
     */
    private List<JCStatement> makeGetterMethodDecl(SecType secType, JCVariableDecl paramVarDecl, List<JCStatement> statements) {

        ListBuffer<JCStatement> bufferList = new ListBuffer<JCStatement>();
        // Only top-level statements are scanned; a return inside an if or loop stays where it is.
        // With several top-level returns the last one wins and the earlier ones are dropped, e.g.
        // [a; return x; b; return y;] leaves [a, b] in the buffer and returns return y.
        JCReturn oldReturnNode = findReturnNodeAndFillBuffer(bufferList, statements);

        // The old return's expression node is moved, unchanged, into the initializer of the new
        // String variable.
        JCExpression oldReturnChild = oldReturnNode.getExpression();

        // 1. Logger init
        List<JCExpression> params = List.<JCExpression>of(
            maker.Select(
                maker.QualIdent(securityModifiedLoggerClassSymbol),
                names.fromString("class")
            )
        );

        // Builds LoggerManager.getLogger(SecurityModifiedLogger.class) with no explicit type
        // arguments.
        JCMethodInvocation getLoggerInstance
            = maker.Apply(null,
            maker.Select(maker.QualIdent(loggerManagerClassSymbol),
                names.fromString("getLogger")),
            params
        );
        JCVariableDecl loggerVariableDef
            = maker.VarDef(
            maker.Modifiers(Flags.FINAL),
            names.fromString(DEFAULT_LOGGER_NAME),
            maker.QualIdent(securityModifiedLoggerClassSymbol),
            getLoggerInstance
        );

        // 2. create a variable for return-value transform
        JCVariableDecl returnVariable
            = maker.VarDef(
            maker.Modifiers(Flags.FINAL),
            names.fromString(DEFAULT_RETURN_NAME),
            maker.Type(syms.stringType),
            oldReturnChild
        );

        // 3. create body: log()
        JCFieldAccess secTypeEnum = maker.Select(maker.QualIdent(secTypeClassSymbol), names.fromString(secType.name()));
        // Argument order is the enum constant, then the first parameter, then the saved return
        // value.
        List<JCExpression> logMethodArgs = List.of(
            secTypeEnum,
            maker.Ident(paramVarDecl.getName()),
            maker.Ident(names.fromString(DEFAULT_RETURN_NAME))
        );
        JCExpressionStatement methodInvocation = maker.Exec(
            maker.Apply(
                null,
                maker.Select(
                    maker.Ident(names.fromString(DEFAULT_LOGGER_NAME)),
                    names.fromString("log")
                ),
                logMethodArgs
            )
        );

        // 4. create body: return
        JCReturn bodyBlock = maker.Return(maker.Ident(names.fromString(DEFAULT_RETURN_NAME)));

        // Order matters: both variables must be declared before the log call uses them, and the
        // return must come last.
        bufferList.append(loggerVariableDef);
        bufferList.append(returnVariable);
        bufferList.append(methodInvocation);
        bufferList.append(bodyBlock);

        return bufferList.toList();
    }

    /**
     * Find return statement JCReturn and collect the other nodes to buffer list.
     *
     * @param bufferList the list that will fill with origin nodes.
     * @param statements original nodes.
     * @return the return node.
     */
    private JCReturn findReturnNodeAndFillBuffer(ListBuffer<JCStatement> bufferList, List<JCStatement> statements) {

        JCReturn oldReturnNode = null;

        for (JCStatement statement : statements) {

            // Non-return statements fall through to the buffer in their original order.
            if (JCRETURN_CLASS.isInstance(statement)) {

                oldReturnNode = JCRETURN_CLASS.cast(statement);
            } else {

                bufferList.append(statement);
            }
        }

        // A body with no top-level return has nothing to log; the exception propagates out of
        // process and stops the compilation.
        if (oldReturnNode == null) {
            // throwable custom exception to interrupt compile process.
            throw new TranslationException(new NullPointerException());
        }

        return oldReturnNode;
    }

    /**
     * @param clazz class we want to load.
     * @return a <code>ClassSymbol</code> instance entered in the <code>Symtab</code>.
     */
    private ClassSymbol loadClassSymbol(Class<?> clazz) {

        // Looks up the class by canonical name in the unnamed-module scope, entering a symbol if
        // none exists yet.
        return syms.enterClass(syms.noModule, names.fromString(clazz.getCanonicalName()));
    }

}
